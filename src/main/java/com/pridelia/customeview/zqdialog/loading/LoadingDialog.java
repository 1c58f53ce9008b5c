/*
 * Loading dialog with no title and a transparent background that a tap outside cannot close.
 * show() does nothing while its activity is finishing and dismiss() acts only while the dialog is
 * showing, so callers need not check state first.
 */
package com.pridelia.customeview.zqdialog.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pridelia.smart.R;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog extends Dialog {
    private final Context context;

    public LoadingDialog(Context context) {
        super(context);
        // Kept only so show() can check whether the activity is finishing.
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // 页面已关闭时不再显示
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Calling dismiss twice, or before show, does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
