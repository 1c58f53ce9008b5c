/*
 * Extends ZQAlertView with builder-style setters. The overrides narrow the return type so chained
 * calls keep EmptyCartDialog and can still reach setLeftText and setRightText.
 */
package com.pridelia.smart.utils.dialog;

import android.content.Context;

import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;

/**
 * 清空购物车确认弹窗：可设置左（取消）右（确定）按钮文字
 */
public class EmptyCartDialog extends ZQAlertView {

    public EmptyCartDialog(Context context) {
        super(context);
    }

    @Override
    public EmptyCartDialog setText(String text) {
        super.setText(text);
        return this;
    }

    @Override
    public EmptyCartDialog setOkListener(OnOkListener okListener) {
        super.setOkListener(okListener);
        return this;
    }

    public EmptyCartDialog setRightText(String text) {
        // tvOk and tvCancel are inherited from ZQAlertView; these setters write straight to their
        // labels.
        tvOk.setText(text);
        return this;
    }

    public EmptyCartDialog setLeftText(String text) {
        tvCancel.setText(text);
        return this;
    }
}
