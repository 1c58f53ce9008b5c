/*
 * Shows a fixed title and numbered rule text in the dialog_rule layout, with the tv_ok view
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
 * 空调缴费须知
 */
public class AirConditionerRuleDialog extends Dialog {

    public AirConditionerRuleDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rule);
        ((TextView) findViewById(R.id.tv_title)).setText("空调缴费须知");
        ((TextView) findViewById(R.id.tv_content)).setText("1. 空调费 = 每年空调费 × 缴费年限；\n2. 押金 = 每人押金 × 缴费人数；\n3. 缴费人数包含本人，其他缴费人需填写姓名、学号和手机号；\n4. 提交后请在订单页完成支付。");
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
