/*
 * Runs a phone-number and SMS-code login screen. onCreate binds the views, then wires keyboard and
 * text listeners, then requests runtime permissions. getAuthCode asks the server for a code; on
 * success it stores the returned string as the session id in UserManager. loginSubmit later sends
 * that stored id as uid, together with the phone and code, so a code request is expected before
 * login. A successful login stores the tokens, opens MainActivity and finishes this screen and
 * SingUpActivity. A layout listener slides the form up while the keyboard shrinks the scroll view
 * and back down when it closes.
 */
package com.pridelia.smart.core.ui.mine;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.bean.main.LoginBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.utils.CheckPermission;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.acyivity.AppManager;
import com.pridelia.smart.utils.dialog.LoginAlertView;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {


    /**
     * ButterKnife assigns these in onCreate; LoginActivity_ViewBinding.unbind sets them back to
     * null.
     */
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    private float scale = 0.6f;
    private int height=0;
    public static boolean IS_SHOW =false;
    /**
     * Requested at startup, and checked again after the user returns from the system settings
     * screen.
     */
    final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and precede initViews and initEvent, since both use
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvent();
        initPermission();

    }


    /**
     * One handler for three buttons; the binding class routes each click here and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.btn_get_auth_code, R.id.btn_login, R.id.btn_register})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_login:
                // Each failed check shows a toast and returns before any request is sent.
                if (!RxRegTool.isMobileSimple(etPhone.getText().toString())){
                    ToastUtils.showShortSafe("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())){
                    ToastUtils.showShortSafe("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etAuthCode.getText())){
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }
                loginSubmit();
                break;
            case R.id.btn_register:
                toActivity(SingUpActivity.class);
                break;
            default:
                break;
        }

    }


    /**
     * 基本配置
     */
    private void initViews() {
        setStatusBarLightMode(true);
        RxKeyboardTool.hideSoftInput(this);
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // For example, a 1920 px tall screen gives keyHeight 640, so only a layout height change
        // above 640 px counts as the keyboard opening or closing.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3


    }

    /**
     * 请求登录的接口
     */
    private void loginSubmit() {
        SchoolStudentService.LoginParams params = new SchoolStudentService.LoginParams();
        params.code = TextViewUtils.getText(etAuthCode);
        params.password = "";
        // Holds the string saved by the last successful getAuthCode; without a code request it is
        // whatever UserManager already had.
        params.uid = UserManager.getInstance().getPhpSessionId();
        params.username = TextViewUtils.getText(etPhone);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the UI and navigation calls in handleSuccess run on the UI thread.
        addSubscription(SchoolStudentService.Builder.getServer().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginBean bean) {
                        // Tokens and the login flag are stored before MainActivity starts, so the
                        // next screen can read them.
                        UserManager.getInstance().setRefreshToken(bean.getRefreshToken());
                        UserManager.getInstance().setToken(bean.getToken());
                        UserManager.getInstance().setLogin(true);
                        LoginActivity.this.toActivity(MainActivity.class);
                        // Asks AppManager to close both the login and sign-up screens, so neither
                        // remains behind MainActivity.
                        AppManager.getInstance().finishActivity(LoginActivity.class);
                        AppManager.getInstance().finishActivity(SingUpActivity.class);
                    }
                })
        );
    }

    /**
     * 验证码获取
     */
    private void getAuthCode() {
        // Same phone checks as the login button, shown through RxToast instead of ToastUtils.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmpty(etPhone)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }
        // Only the phone number and the literal "1" are sent; the stored session id comes back in
        // the response.
        addSubscription(SchoolStudentService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etPhone), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(String data) {
                        RxToast.showToastShort("验证码已发送");
                        // Starts a 60 s countdown on the code button, ticking once per second.
                        RxTool.countDown(btnGetAuthCode, 60000L, 1000L, "重新获取");
                        // Saved for loginSubmit, which sends it as uid.
                        UserManager.getInstance().setPhpSessionId(data);
                    }

                    @Override
                    public void handleCode(int code) {
                        // The base handling runs first; a 403 code additionally opens a dialog
                        // whose OK button goes to SingUpActivity.
                        super.handleCode(code);
                        if(code==403){
                           new LoginAlertView(LoginActivity.this.mContext).setText("您还没有注册哟,\n请注册后登录").setOkListener(new OnOkListener() {
                               @Override
                               public void onOk() {
                                   LoginActivity.this.toActivity(SingUpActivity.class);
                               }
                           }).show();
                        }
                    }
                }));
    }


    /**
     * 键盘变化弹出时更新界面的事件侦听
     */
    private void initEvent() {


        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching anywhere on the scroll view hides the keyboard; returning true consumes
                // the event, so the touch does not scroll the view.
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                return true;
            }
        });

        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int originHeight = oldBottom; // 原高度
                int nowHeight = bottom; // 当前高度（实时高度）

                // Both heights must be non-zero, which skips the first layout pass where the old
                // bounds are zero. For example, a bottom going from 1920 to 1100 is a drop of 820,
                // above a keyHeight of 640, so it counts as the keyboard opening.
                if (originHeight != 0 && nowHeight != 0 && (originHeight - nowHeight) > keyHeight) { // 软键盘弹起

                    // This is how far the form's bottom lies below the visible area. For example,
                    // a content bottom of 1300 with nowHeight 1100 gives 200, so the form slides
                    // up 200 px over 300 ms.
                    int distance = content.getBottom() - nowHeight;
                    if (distance > 0) { // needScroll
                        // 软键盘弹出
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -distance);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                    }
                } else if (originHeight != 0 && nowHeight != 0 && (nowHeight - originHeight) > keyHeight) { // 软键盘收起
                    // Compares against originHeight, the shrunken height from before the keyboard
                    // closed.
                    if ((content.getBottom() - originHeight) > 0) { // needUnScroll
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                    }
                }
            }
        });


        // Both watchers apply the same rule, because an edit to either field can change the
        // result: the login button is selected only while both the phone and code fields are
        // non-empty.
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))&&!TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))){
                    btnLogin.setSelected(true);
                }else{
                    btnLogin.setSelected(false);
                }
            }
        });

        etAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone))&&!TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))){
                    btnLogin.setSelected(true);
                }else{
                    btnLogin.setSelected(false);
                }
            }
        });

    }


    private void initPermission() {

        CheckPermission permission = new CheckPermission(this);
        // A grant needs no action, so onSuccess is empty; the two failure paths only inform the
        // user.
        permission.requestPermission(permissions, new CheckPermission.PermissionLinstener() {
            @Override
            public void onSuccess(Context mcontext, List<String> grantedPermission) {

            }

            @Override
            public void onFailed(Context mcontext, List<String> deniedPermission) {
                ToastUtils.showLong("请开启权限");

            }

            @Override
            public void onNotApply(Context mcontext, List<String> deniedPermission) {


                ToastUtils.showLong("请开启获取手机信息,存储权限");
                // Opens the app's permission settings. When the user comes back, it checks all
                // three permissions again and repeats the toast if any is still missing.
                AndPermission.with(LoginActivity.this).runtime().setting().onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        if (!AndPermission.hasPermissions(LoginActivity.this, permissions)) {
                            ToastUtils.showLong("请开启权限");
                        }
                    }
                }).start();
            }
        });
    }
}
