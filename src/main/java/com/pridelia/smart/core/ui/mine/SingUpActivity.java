/*
 * Runs the registration screen. On every resume it fetches the college list into beans, and
 * popSelCollege shows that list in a single-item picker. The picker stores the chosen value in
 * selectValue, and getAuthCode asks the server for a phone code and saves the returned string in
 * UserManager. rigister later sends that string back as uid, so a code must be requested before
 * registering. Text watchers and the picker only toggle the register button's selected look, while
 * onViewClicked does the actual validation before rigister sends the request.
 */
package com.pridelia.smart.core.ui.mine;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.bean.main.LoginBean;
import com.pridelia.smart.core.bean.main.SelectBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.utils.AddressSelUtils;
import com.pridelia.smart.utils.CheckPermission;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.acyivity.AppManager;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册界面
 */
public class SingUpActivity extends BaseActivity {

    /**
     * Shows the picked college's label only; the value sent to the server is kept separately in
     * selectValue.
     */
    @BindView(R.id.et_college)
    TextView etCollege;
    @BindView(R.id.et_student_number)
    XEditText etStudentNumber;
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    /**
     * Stays null until a college is picked in popSelCollege; the register click rejects an empty
     * value, so the college text alone never passes the check.
     */
    private String selectValue = null;
    /**
     * Starts empty in initData and is replaced whole by each successful loadSchool response;
     * popSelCollege reads it when the picker opens.
     */
    private List<SelectBean> beans;

    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    /**
     * Requested once from onCreate through initPermission, and checked again by AndPermission
     * after the user comes back from the settings page.
     */
    final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    @BindView(R.id.btn_rigister)
    TextView btnRigister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_up);
        // Must run before the init methods, because they touch the bound fields, which are null
        // until bound.
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list can be refreshed after returning from another
        // screen; a picker opened before the first response arrives shows an empty list.
        loadSchool();
    }

    private void initViews() {
        setStatusBarLightMode(true);
        StatusBarUtils.setStatusHeight(llTop);
    }

    private void initData() {
        beans = new ArrayList<>();
    }

    /**
     * Only the three typed fields get watchers; the college field is filled by the picker, so
     * onItemPicked repeats the same four-field check itself.
     */
    private void initEvent() {
        etCollege.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popSelCollege();
            }
        });

        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Selected becomes true only when all four texts are non-empty. For example, phone
                // and code filled but student number blank gives false. This changes only the
                // look, because clicks are still validated in onViewClicked.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etStudentNumber)) && !TextUtils.isEmpty(TextViewUtils.getText(etCollege))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }
        });

        etAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etStudentNumber)) && !TextUtils.isEmpty(TextViewUtils.getText(etCollege))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }
        });

        etStudentNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etStudentNumber)) && !TextUtils.isEmpty(TextViewUtils.getText(etCollege))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }
        });
    }


    /**
     * Register checks run in order (college value, student number, phone, code, agreement box),
     * and the first failure shows a message and returns without sending anything.
     */
    @OnClick({R.id.iv_backs, R.id.btn_get_auth_code, R.id.btn_rigister, R.id.btn_xieyi1, R.id.btn_xieyi2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_rigister:
                if (TextUtils.isEmpty(selectValue)) {
                    ToastUtils.showLongSafe("请选择学院");
                    return;
                }
                // The helper is relied on for any message here, so no toast is shown in this
                // branch.
                if (TextViewUtils.isEmptyWithToash(etStudentNumber)) {
                    return;
                }
                if (TextViewUtils.isEmpty(etPhone)) {
                    ToastUtils.showLongSafe("请输入手机号");
                    return;
                }
                if (TextViewUtils.isEmpty(etAuthCode)) {
                    ToastUtils.showLongSafe("请输入验证码");
                    return;
                }
                // The agreement checkbox must be ticked last, even when every field is filled.
                if (!cbCheckAll.isChecked()) {
                    ToastUtils.showLongSafe("请仔细阅读政策，协议");
                    return;
                }
                rigister();
                break;
            case R.id.btn_xieyi1:
                // Each agreement link opens the same web screen with its own title and page
                // address.
                WebToolsActivity.startWebActivity(mContext, "注册协议", "http://agreement.school-portal.example/#/userRegisterAgreement");
                break;
            case R.id.btn_xieyi2:
                WebToolsActivity.startWebActivity(mContext, "用户协议", "http://agreement.school-portal.example/#/authAgreement");
                break;
        }
    }

    /**
     * 请求学校列表
     */
    private void loadSchool() {
        // Runs the request on the io scheduler and delivers to the main thread, so handleSuccess
        // can replace beans without extra locking; addSubscription ties the call to the activity's
        // subscriptions.
        addSubscription(SchoolServer.Builder.getServer()
                .getSelect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjListSubscriber<SelectBean>(mContext) {
                    @Override
                    public void handleSuccess(List<SelectBean> object) {
                        beans = object;
                    }
                }));
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // The phone format check comes first and stops the request with a short toast.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmpty(etPhone)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }

        // Sends the phone text with the fixed second argument "2"; the result arrives on the main
        // thread.
        addSubscription(SchoolStudentService.Builder.getServer()
                .getPhoneCode(TextViewUtils.getText(etPhone), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String object) {
                        RxToast.showToastShort("验证码已发送");
                        // Counts down the code button for 60 * 1000 = 60000 ms in 1000 ms steps,
                        // about 60 ticks, and then shows the retry label.
                        RxTool.countDown(btnGetAuthCode, 60 * 1000, 1000, "重新获取");
                        // The returned string is stored as the session id, and rigister later
                        // reads it back as uid, which ties the code request to the registration.
                        UserManager.getInstance().setPhpSessionId(object);

                    }
                }));
    }

    /**
     * 选择 学院信息
     */
    private void popSelCollege() {
        // Guards against a null list from loadSchool so the picker always gets a list, even if it
        // is empty.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        AddressSelUtils.singlePicker(this, beans, new OnItemPickListener<SelectBean>() {
            @Override
            public void onItemPicked(int index, SelectBean item) {
                // Label goes to the visible field and value to selectValue; both are overwritten
                // by each new pick.
                etCollege.setText(item.getLabel());
                selectValue = item.getValue();

                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etStudentNumber)) && !TextUtils.isEmpty(TextViewUtils.getText(etCollege))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
            }
        });
    }

    /**
     * Builds the request from the field texts, selectValue and the stored session id. On success
     * it saves both tokens, marks the user logged in, opens MainActivity, then closes both the
     * login screen and this one so going back does not return to either.
     */
    private void rigister() {
        SchoolStudentService.RegisterParams params = new SchoolStudentService.RegisterParams();
        params.code = TextViewUtils.getText(etAuthCode);
        params.password = "";
        params.schoolId = selectValue;
        params.studentNumber = TextViewUtils.getText(etStudentNumber);
        // Reads the value saved by getAuthCode's success handler; if no code was requested in this
        // session, whatever UserManager already holds is sent.
        params.uid = UserManager.getInstance().getPhpSessionId();
        params.username = TextViewUtils.getText(etPhone);
        addSubscription(SchoolStudentService.Builder.getServer()
                .register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginBean object) {
                        UserManager.getInstance().setRefreshToken(object.getRefreshToken());
                        UserManager.getInstance().setToken(object.getToken());
                        UserManager.getInstance().setLogin(true);
                        toActivity(MainActivity.class);
                        AppManager.getInstance().finishActivity(LoginActivity.class);
                        AppManager.getInstance().finishActivity(SingUpActivity.class);
                    }
                }));
    }

    /**
     * Asks for the permissions array through CheckPermission. Granting does nothing further, a
     * denial shows a toast, and the onNotApply case opens the app settings page.
     */
    private void initPermission() {
        CheckPermission permission = new CheckPermission(this);
        permission.requestPermission(permissions, new CheckPermission.PermissionLinstener() {
            @Override
            public void onSuccess(Context context, List<String> grantedPermissions) {

            }

            @Override
            public void onFailed(Context context, List<String> deniedPermissions) {

                ToastUtils.showLong("请开启权限");
            }

            @Override
            public void onNotApply(Context context, List<String> notApplyPermission) {

                ToastUtils.showLong("请开启获取手机信息,存储权限");

                AndPermission.with(SingUpActivity.this)
                        .runtime()
                        .setting()
                        .onComeback(new Setting.Action() {
                            @Override
                            public void onAction() {
                                // Runs after returning from settings, and shows the reminder again
                                // only if any listed permission is still missing.
                                if (!AndPermission.hasPermissions(SingUpActivity.this, permissions)) {
                                    ToastUtils.showLong("请开启获取手机信息,存储权限");
                                }
                            }
                        })
                        .start();
            }
        });

    }
}
