/*
 * A ZQAlertView whose confirm button, tvOk, is relabelled to prompt registration.
 */
package com.pridelia.smart.utils.dialog;

import android.content.Context;

import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;

/**
 * 登录页提示弹窗（账号未注册时引导去注册）
 */
public class LoginAlertView extends ZQAlertView {

    public LoginAlertView(Context context) {
        super(context);
        tvOk.setText("去注册");
    }
}
