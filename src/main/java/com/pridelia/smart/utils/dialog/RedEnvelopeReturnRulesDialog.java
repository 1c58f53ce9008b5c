/*
 * Shows a fixed title and numbered red-envelope return rules in the dialog_rule layout, with tv_ok
 * closing the dialog.
 */
package com.pridelia.smart.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pridelia.smart.R;

/**
 * 红包返还规则
 */
public class RedEnvelopeReturnRulesDialog extends Dialog {

    public RedEnvelopeReturnRulesDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rule);
        ((TextView) findViewById(R.id.tv_title)).setText("红包返还规则");
        ((TextView) findViewById(R.id.tv_content)).setText("1. 退款成功后，订单使用的红包退还到“我的红包”，数量见本页“退还红包”；\n2. 退还的红包有效期不变，已过期的红包不再退还。");
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
