/*
 * Shows a two-page swipeable guide and, when the button is tapped, records that the guide was seen
 * and moves to MainActivity. onCreate binds the views, fills the pager, then hands the pager to
 * FirstInViewPagerTabView, which adds one indicator per page, and finally wires the click handler.
 * The tab view must get the pager only after the adapter is set, because it reads the adapter's
 * page count. The activity also registers itself as a page-change listener on the same pager.
 */
package com.pridelia.smart.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.config.Constants;
import com.pridelia.smart.core.adapter.GuidePageAdapter;
import com.pridelia.smart.utils.SPUtils;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class FirstInActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_view)
    FirstInViewPagerTabView tabView;
    @BindView(R.id.btn_ljty)
    TextView btnLjty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitrst_in);
        // Binding must come first, because initViewPager, setViewPager and initEvent all use the
        // bound fields.
        ButterKnife.bind(this);

        initViewPager();

        // Must follow initViewPager, because setViewPager calls getAdapter().getCount(), which
        // needs the adapter to already be set.
        tabView.setViewPager(viewPager);

        initEvent();

        // Starting state: the indicator row is hidden and the button is shown, so the button is
        // available from the first page.
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);

    }

    private void initViewPager() {
        List<View> pageViewList = new ArrayList<>();

        // Pages are inflated with no parent and passed to GuidePageAdapter in list order, so index
        // 0 is guide 1 and index 1 is guide 2.
        pageViewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_1, null));
        pageViewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_2, null));

        viewPager.setAdapter(new GuidePageAdapter(pageViewList));

        viewPager.addOnPageChangeListener(this);
    }

    private void initEvent() {
        btnLjty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Storing false under IS_FIRST_IN makes SplashActivity's first-run check (default
                // true) fail on later launches, unless the version code has grown.
                SPUtils.noUserInstance().put(Constants.IS_FIRST_IN, false);
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                        );
                // Starts MainActivity and finishes this activity, so pressing back cannot return
                // to the guide.
                RxActivityTool.skipActivityAndFinish(mContext, MainActivity.class);
                //跳转动画
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            tabView.setVisibility(View.INVISIBLE);
            btnLjty.setVisibility(View.VISIBLE);
        } else {
            tabView.setVisibility(View.VISIBLE);
            btnLjty.setVisibility(View.INVISIBLE);
        }
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
