/*
 * Lets a subclass pick and crop an image for a given view id. selImg records the crop ratio and
 * target id, requests storage and camera permissions, and on grant shows an image-source chooser.
 * onActivityResult feeds the camera or gallery result into a uCrop session that writes a
 * timestamped JPEG to the cache directory. When cropping returns, the output is resolved to a File
 * and passed to selOk with the recorded id. The ratio and id live in fields across these
 * asynchronous steps, so a second selImg call before the crop returns overwrites them.
 */
package com.pridelia.smart.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.pridelia.smart.R;
import com.pridelia.smart.customeview.MyRxDialogChooseImage;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description :裁剪选择图片
 */
public abstract class BaseImgActivity extends BaseActivity {
    /**
     * When both values are 0, cropping is free-form; otherwise they are passed to uCrop as the
     * aspect ratio.
     */
    private int aspectX = 0;
    private int aspectY = 0;
    /**
     * Handed back through selOk, so a subclass with several image buttons can tell which one to
     * update.
     */
    private int imgBtnId;

    /**
     * The overloads without a ratio default to a square 1:1 crop; all of them end in the int-id
     * version.
     */
    protected void selImg(View view) {
        selImg(view,1,1);
    }
    protected void selImg(View view, int aspectX, int aspectY) {
        selImg(view.getId(),aspectX,aspectY);
    }
    protected void selImg(int viewId) {

        selImg(viewId,1,1);
    }
    protected void selImg(int viewId, int aspectX, int aspectY) {
        this.aspectX=aspectX;
        this.aspectY=aspectY;
        imgBtnId=viewId;
        requestPermiss();
    }

    protected abstract void selOk(int imgBtnId, File file);

    private void requestPermiss() {
        // Asks for the storage and camera groups together; the chooser opens only when permission
        // is granted, and a denial just shows a toast.
        AndPermission.with(mContext).
                runtime().
                permission(Permission.Group.STORAGE, Permission.Group.CAMERA).
                onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //是否有权限
                        new MyRxDialogChooseImage((Activity) mContext).show();
                    }
                }). onDenied(new Action<List<String>>() {

            @Override
            public void onAction(List<String> data) {
                RxToast.showToast(R.string.stroge_camera_permiss_ask);
            }
        }).start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 5001 and 5002 are the camera and gallery results, as labelled below. The
        // camera branch crops the uri that RxPhotoTool recorded for the capture rather than the
        // intent data.
        switch (requestCode) {
            // 拍照完成回调
            case 5001:
                if (resultCode == RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            // 访问相册完成回调
            case 5002:

                //图片裁减
                if (resultCode == RESULT_OK && data != null) {
                    initUCrop(data.getData());
                }
                break;

            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    // The crop output uri is resolved to an absolute path by getImgFile before
                    // being handed to selOk.
                    Uri resultUri = UCrop.getOutput(data);
                    selOk(imgBtnId,getImgFile(resultUri));
                }
                break;
            default:
                break;
        }
    }

    private File getImgFile(Uri fileUri) {
        String filePath = RxPhotoTool.getImageAbsolutePath(BaseImgActivity.this, fileUri);
        return new File(filePath);
    }




    /**
     * 裁减图片
     * 初始化ucrop
     **/
    private void initUCrop(Uri uri) {
        // The yyyyMMdd_HHmmss pattern has one-second resolution, so two crops started in the same
        // second get the same cache file name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTime = System.currentTimeMillis();
        String filename = formatter.format(new Date(currentTime));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), filename + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.color131313));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.color131313));
        // Zoom is limited to five times, the snap-back animation lasts 666 ms, and a 3 by 3 grid
        // is drawn over the crop area.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);//裁剪网格列数
        options.setCropGridRowCount(3);//裁剪网格行数
        // Both branches cap the result at 1000 by 1000 pixels; only the second fixes the ratio,
        // for example 16 and 9 from selImg(view, 16, 9).
        if (aspectX == 0 && aspectY == 0) {
            UCrop.of(uri, destinationUri)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(this);
        } else {
            UCrop.of(uri, destinationUri)
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(this);
        }
    }
}
