/*
 * Bottom dialog that offers three choices: take a photo, pick a local image, or cancel. The two
 * image choices start the matching RxPhotoTool action on the given activity, which then receives
 * the result. Every choice closes the dialog.
 */
package com.pridelia.smart.customeview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pridelia.smart.R;
import com.vondear.rxtool.RxPhotoTool;

/**
 * 选择图片来源：拍照（请求码 5001）或相册（请求码 5002），结果在 BaseImgActivity.onActivityResult 处理
 */
public class MyRxDialogChooseImage extends Dialog {

    public MyRxDialogChooseImage(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_image);
        Window window = getWindow();
        // The transparent background means only the layout's own shape shows, and the window spans
        // the full width, wraps its content height and sits on the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(activity);
                // The dialog is closed right after the action is started.
                dismiss();
            }
        });
        findViewById(R.id.tv_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(activity);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
