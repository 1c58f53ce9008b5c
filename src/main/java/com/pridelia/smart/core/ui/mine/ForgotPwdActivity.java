/*
 * Password-reset screen that collects a phone number, a verification code and the new password
 * twice. Its two buttons are routed through onViewClicked by view id.
 */
package com.pridelia.smart.core.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.ClearEditText;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.utils.TextViewUtils;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

public class ForgotPwdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_again)
    ClearEditText etPasswordAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;

    /**
     * Views must be bound after setContentView, since binding looks them up in the window's decor
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("忘记密码");
    }

    /**
     * Clicks arrive through the binding class, which also filters rapid repeats.
     */
    @OnClick({R.id.btn_get_auth_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_ok:
                findPwd();
                break;
        }
    }

    private void getAuthCode() {
        // The phone text is checked with RxRegTool's simple mobile pattern before the empty-field
        // check; a rejected number gets a short toast and stops here.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPhone)) {
            return;
        }
    }

    private void findPwd() {
    }
}
