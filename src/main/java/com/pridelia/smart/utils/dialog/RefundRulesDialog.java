/*
 * Shows a fixed title and numbered refund rules in the dialog_rule layout, with tv_ok closing the
 * dialog.
 */
package com.pridelia.smart.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pridelia.smart.R;

/**
 * 退款规则
 */
public class RefundRulesDialog extends Dialog {

    public RefundRulesDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rule);
        ((TextView) findViewById(R.id.tv_title)).setText("退款规则");
        ((TextView) findViewById(R.id.tv_content)).setText("1. 退款金额按所选商品的实付金额计算，含对应的打包费；\n2. 整单退款时配送费一并退还；\n3. 商家同意后，退款原路退回您支付时使用的账户（支付宝或微信）。");
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
