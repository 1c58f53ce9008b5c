/*
 * Hosts the app's four main tabs and starts several SDKs. onCreate sets up HTTP, pull-to-refresh
 * defaults, analytics and the local database, binds views, then adds all four fragments hidden to
 * one container and shows the home tab by simulating a click. Tab clicks hide the fragment at
 * currentShow, show the chosen one and set the status bar style, so currentShow must match the
 * visible fragment. Push setup runs on a background thread only when the privacy agreement is
 * stored and this is the main process. The back key needs two presses within two seconds to
 * finish.
 */
package com.pridelia.smart.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.ui.find.FindFragment;
import com.pridelia.smart.core.ui.home.HomeFragment;
import com.pridelia.smart.core.ui.me.MeFragment;
import com.pridelia.smart.core.ui.study.StudyFragment;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.utils.SmartRefreshLayoutTools;
import com.pridelia.smart.utils.umeng.UmengTools;
import com.pridelia.smart.utils.umpush.MyPreferences;
import com.pridelia.smart.utils.umpush.helper.PushHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MainActivity extends BaseActivity {
    @BindView(R.id.fy_content)
    FrameLayout fyContent;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_me)
    TextView tvMe;

    /**
     * Index into fragmentList of the visible fragment; it starts at 0 to match the first simulated
     * home click.
     */
    private int currentShow = 0;
    private String type = "0";

    private List<Fragment> fragmentList = null;
    private long mExitTime;
    public static boolean showShopFragment=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //初始化Http
        HttpUtils.getInstance().init(this, true);
        new SmartRefreshLayoutTools();//初始化下拉刷新
        UmengTools.init(this);//初始化友盟各种信息
        LitePal.initialize(this);
        // Binding must come before initViews, because performClick on tvHome depends on the click
        // listener that binding attaches.
        ButterKnife.bind(this);
        initViews();//初始化页面
        PushHelper.preInit(this);//友盟推送预初始化
        // Full push init only runs here if agreement was already stored and this is the main
        // process; otherwise only preInit above has run.
        initPushSDK();
        UMConfigure.setLogEnabled(false);

    }

    /**
     * 在用户同意隐私政策后, 才进行SDK的初始化
     */
    private void initPushSDK() {
        MyPreferences preferences = MyPreferences.getInstance(this);
        if (preferences.hasAgreePrivacyAgreement() && PushHelper.isMainProcess(this)) {
            // Runs the SDK init off the UI thread, passing the application context rather than the
            // activity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 在子线程中调用SDK的初始化
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics agent sees each period this
        // activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        setStatusBarLightMode(true);
        // List order fixes the indices used by currentShow and onActivityResult: 0 home, 1 study,
        // 2 find, 3 me.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new StudyFragment());
        fragmentList.add(new FindFragment());
        fragmentList.add(new MeFragment());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // All four fragments are added and then hidden in one transaction, so later tab switches
        // only toggle visibility instead of recreating fragments.
        for (Fragment fragment : fragmentList) {
            transaction.add(R.id.fy_content, fragment);
        }
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss does not throw if the state was already saved, unlike commit();
        // the transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Runs onViewClicked through the bound listener: it hides fragment 0 (the initial
        // currentShow), shows it again and marks tvHome selected.
        tvHome.performClick();//直接调用点击事件
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is forwarded, and only to index 2,
        // the FindFragment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            fragmentList.get(2).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tv_home, R.id.tv_study, R.id.tv_find, R.id.tv_me})
    public void onViewClicked(View view) {
        // All tabs are cleared before the clicked one is selected, so exactly one ends up
        // selected.
        tvHome.setSelected(false);
        tvStudy.setSelected(false);
        tvFind.setSelected(false);
        tvMe.setSelected(false);
        view.setSelected(true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Clicking the tab that is already shown hides and re-shows the same fragment in one
        // transaction, so it stays visible.
        transaction.hide(fragmentList.get(currentShow));
        // Home and study switch the status bar to light mode (true); find and me switch it off
        // (false).
        switch (view.getId()) {
            case R.id.tv_home:
                setStatusBarLightMode(true);
                currentShow = 0;
                transaction.show(fragmentList.get(0));
                break;
            case R.id.tv_study:
                setStatusBarLightMode(true);
                currentShow = 1;
                transaction.show(fragmentList.get(1));
                break;
            case R.id.tv_find:
                setStatusBarLightMode(false);
                currentShow = 2;
                transaction.show(fragmentList.get(2));
                break;
            case R.id.tv_me:
                setStatusBarLightMode(false);
                currentShow = 3;
                transaction.show(fragmentList.get(3));
                break;
        }
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeated events while the key is held, so holding back
        // counts as one press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //两次退出应用
    public void exit() {
        // Example: mExitTime starts at 0, so the first press at time t shows the toast. A press at
        // t+1500 finishes the activity, while one at t+2500 shows the toast again and restarts the
        // window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            RxToast.showToast("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
