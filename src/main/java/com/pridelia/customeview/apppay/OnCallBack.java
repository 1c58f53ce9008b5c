/*
 * Callbacks a PasswordKeypad fires as digits are entered, on cancel, on forgot-password and after
 * a passed check.
 */
package com.pridelia.customeview.apppay;

/**
 * 支付密码键盘回调
 */
public interface OnCallBack {
    /**
     * 输满 6 位密码
     */
    void onInputCompleted(CharSequence text, PasswordKeypad passwordKeypad);

    /**
     * 密码验证通过（PasswordKeypad.setPasswordState(true, ...)）
     */
    void onPasswordCorrectly();

    void onForgetPassword();

    void onCancel();
}
