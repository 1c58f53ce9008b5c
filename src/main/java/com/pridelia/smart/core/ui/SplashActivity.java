/*
 * Decides where the app goes at launch. onCreate starts push statistics only if the privacy
 * agreement was accepted, binds views and records the start time; activityRuter then runs
 * toAcvitity once at least delayMillis have passed. toAcvitity stores the current version code and
 * shows the agreement panel on first run or after a version increase. Otherwise it marks the
 * agreement accepted, initializes push and other SDKs, and opens MainActivity or LoginActivity
 * depending on login state. The panel's labels open agreement pages, close the activity, or accept
 * and go to login.
 */
package com.pridelia.smart.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.app.MyApp;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.config.Constants;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.utils.SPUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.umpush.MyPreferences;
import com.pridelia.smart.utils.umpush.helper.PushHelper;
import com.umeng.message.PushAgent;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;

public class SplashActivity extends BaseActivity {

    private long startTime = 0;
    /**
     * Minimum time in milliseconds, measured from startTime, before routing starts.
     */
    private long delayMillis = 500;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    boolean isFirstIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the layout is set, so the push agent hears of the app start only on
        // launches after acceptance.
        if (hasAgreedAgreement()) {
            //初始化推送统计
            PushAgent.getInstance(this).onAppStart();
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();

        activityRuter();
    }

    private boolean hasAgreedAgreement() {
        MyPreferences preferences = MyPreferences.getInstance(this);
        return preferences.hasAgreePrivacyAgreement();
    }

    private void activityRuter() {
        long cTime = System.currentTimeMillis();
        // startTime was set just before this call, so the elapsed time is usually tiny; for
        // example, 3 ms elapsed posts toAcvitity after 497 ms.
        if (cTime - startTime >= delayMillis) {
            toAcvitity();
        } else {
            // new Handler() binds to the current thread's looper, the main thread here, so
            // toAcvitity runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toAcvitity();
                }
            }, delayMillis - (cTime - startTime));
        }

    }

    private void toAcvitity() {//判断版本号看是否是首次进入应用

        //强制显示状态栏
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                );
        //首次进入
        boolean isFirstIn = SPUtils.noUserInstance().getBoolean(Constants.IS_FIRST_IN, true);
        //上次版本更新检测
        int last_verion_code = SPUtils.noUserInstance().getInt(Constants.APP_VERSION_CODE, 0);
        // The current version code is saved right after the old one is read. Example: nothing
        // stored reads as 0, so a current code of 5 shows the panel, and on the next launch with
        // code 5 the check sees no increase.
        SPUtils.noUserInstance().put(Constants.APP_VERSION_CODE, RxAppTool.getAppVersionCode(mContext));

        // Either a higher version than stored or IS_FIRST_IN still true (the default when unset)
        // shows the agreement panel; routing then waits for a label click.
        if (RxAppTool.getAppVersionCode(mContext) > last_verion_code || isFirstIn) {
         //显示协议
            llXieyi.setVisibility(View.VISIBLE);

        } else {

            MyPreferences preferences = MyPreferences.getInstance(this);
            // Acceptance is stored again on ordinary launches, so MainActivity's initPushSDK check
            // reads it as agreed.
            preferences.setAgreePrivacyAgreement(true);
            PushHelper.init(this);
            //第三方SDK初始化
            ((MyApp) getApplicationContext()).sdk();



            if (RxAppTool.getAppVersionCode(mContext) > last_verion_code || isFirstIn) {
            } else {
                // Logged-in users go to MainActivity and others go to LoginActivity; both calls
                // finish this activity.
                boolean login = UserManager.getInstance().isLogin();
                if (login) {
                    RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
                } else {
                    RxActivityTool.skipActivityAndFinish(SplashActivity.this, LoginActivity.class);
                }
            }
        }
        // Runs in both branches, including when the panel is shown and no activity is started.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.tv_xieyi, R.id.tv_yinsixieyi, R.id.tv_no, R.id.tv_ok})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断两次点击的间隔，间隔过短则视为无效点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_xieyi:
                // Both agreement labels open the same page in WebToolsActivity, with titles that
                // differ only in the suffix after the app name.
                WebToolsActivity.startWebActivity(SplashActivity.this
                        , getString(R.string.app_name)+"用户协议"
                        , "http://agreement.example/#/authAgreement");
                break;
            case R.id.tv_yinsixieyi:
                WebToolsActivity.startWebActivity(SplashActivity.this
                        , getString(R.string.app_name)+"隐私协议"
                        , "http://agreement.example/#/authAgreement");
                break;
            case R.id.tv_no:
                // Declining only closes the splash; IS_FIRST_IN stays true, so the panel shows
                // again on the next launch.
                finish();
                break;
            case R.id.tv_ok:
                // Accept path: store agreement, init push and SDKs, hide the panel, clear
                // IS_FIRST_IN so same-version launches skip the panel, then go to LoginActivity
                // whatever the login state.
                MyPreferences preferences = MyPreferences.getInstance(this);
                preferences.setAgreePrivacyAgreement(true);
                PushHelper.init(this);
                //第三方SDK初始化
                ((MyApp) getApplicationContext()).sdk();
                llXieyi.setVisibility(View.GONE);
                SPUtils.noUserInstance().put(Constants.IS_FIRST_IN, false);
                RxActivityTool.skipActivityAndFinish(SplashActivity.this, LoginActivity.class);

            break;
        }
    }
}
