/*
 * Confirmation dialog built from an inflated layout: a message with cancel and OK buttons. Both
 * buttons dismiss it, and only OK notifies the listener. The setters return the dialog so calls
 * can be chained before show().
 */
package com.pridelia.customeview.zqdialog.alterview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;

/**
 * 确认弹窗：提示文字 + 取消/确定
 */
public class ZQAlertView extends Dialog {
    /**
     * Protected, so subclasses can reach and restyle these views.
     */
    protected TextView tvMsg;
    protected TextView tvCancel;
    protected TextView tvOk;
    private OnOkListener okListener;

    public ZQAlertView(Context context) {
        super(context);
        // Must come before setContentView, because the platform rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        tvMsg = findViewById(R.id.tv_msg);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; without one, OK only closes the dialog.
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });
    }

    public ZQAlertView setText(String text) {
        tvMsg.setText(text);
        return this;
    }

    public ZQAlertView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }
}
