/*
 * Hosts three shopping tabs (home, orders and me) as fragments in one container and switches
 * between them with three text buttons. initViews creates the fragments and reuses any that the
 * fragment manager already holds under the tags "tab0" to "tab2". It hides all of them, then
 * clicks the home button. onViewClicked marks the tapped button as selected, hides the fragment at
 * currentShow, shows the one for the tapped button and updates currentShow.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CampusShoppingActivity extends BaseActivity {

    public static boolean showShopFragment = false;

    @BindView(R.id.fy_content)
    FrameLayout fyContent;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.ll_top)
    LinearLayout llTop;


    //当前显示的第几个
    private int currentShow = 0;
    private String type = "0";
    /**
     * Index i holds the fragment for tab i. onViewClicked relies on this fixed order: 0 is home, 1
     * is orders, 2 is me.
     */
    private List<Fragment> fragmentList = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_shopping);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        //状态栏浅色模式
        setStatusBarLightMode(true);


        fragmentList = new ArrayList<>();
        fragmentList.add(new CampusShoppingHomeFragment());
        fragmentList.add(new CampusShoppingOrderFragment());
        fragmentList.add(new CampusShoppingMeFragment());

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // After the activity is recreated, the fragment manager may already hold this tab
            // under its tag. Reusing it avoids adding a second copy on top.
            Fragment restored = fragmentManager.findFragmentByTag("tab" + i);
            if (restored != null) {
                fragmentList.set(i, restored);
            } else {
                fragmentTransaction.add(R.id.fy_content, fragmentList.get(i), "tab" + i);
            }
        }
        for (Fragment fragment : fragmentList) {
            // Every tab starts hidden, so only the one shown by the following click is visible.
            fragmentTransaction.hide(fragment);
        }
        // Allows the commit even if instance state was already saved, accepting that this change
        // may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        // Goes through the bound click listener into onViewClicked, which selects the home button
        // and shows fragment 0.
        tvHome.performClick();
    }


    @OnClick({R.id.tv_home, R.id.tv_order, R.id.tv_me})
    public void onViewClicked(View view) {

        tvHome.setSelected(false);
        tvOrder.setSelected(false);
        tvMe.setSelected(false);
        view.setSelected(true);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // On the first call, currentShow is 0 and home is tapped, so fragment 0 is hidden and then
        // shown in the same transaction. The operations apply in order, so it ends up visible.
        fragmentTransaction.hide(fragmentList.get(currentShow));
        // An id outside the three tabs leaves currentShow unchanged and shows nothing, so after
        // the hide above no tab is visible.
        switch (view.getId()) {
            case R.id.tv_home:
                currentShow = 0;
                fragmentTransaction.show(fragmentList.get(0));
                break;
            case R.id.tv_order:
                currentShow = 1;
                fragmentTransaction.show(fragmentList.get(1));
                break;
            case R.id.tv_me:
                currentShow = 2;
                fragmentTransaction.show(fragmentList.get(2));
                break;
            default:
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
