/*
 * Shows a password keypad dialog for paying from the account balance and returns the keypad it
 * shows.
 */
package com.pridelia.smart.uspay;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.pridelia.customeview.apppay.OnCallBack;
import com.pridelia.customeview.apppay.PasswordKeypad;
import com.vondear.rxtool.RxKeyboardTool;

/**
 * 余额支付：弹出支付密码键盘
 */
public class AppInnerPay {

    public static AppInnerPay newInstance() {
        return new AppInnerPay();
    }

    /**
     * 显示密码键盘，输入结果通过 callBack 返回
     */
    public PasswordKeypad verifyPayPwd(FragmentManager fragmentManager, Activity activity, OnCallBack callBack) {
        // 收起系统键盘，只用密码键盘输入
        RxKeyboardTool.hideSoftInput(activity);
        PasswordKeypad passwordKeypad = new PasswordKeypad();
        passwordKeypad.setCallBack(callBack);
        // The callback is set before showing, and the keypad is added to the fragment manager
        // under the tag "PasswordKeypad".
        passwordKeypad.show(fragmentManager, "PasswordKeypad");
        return passwordKeypad;
    }
}
