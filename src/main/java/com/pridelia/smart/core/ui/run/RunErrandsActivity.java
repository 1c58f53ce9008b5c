/*
 * Hosts a two-page tab screen: a SlidingTabLayout over a ViewPager that shows
 * CourierItForMeFragment and CourierItForYouFragment. It also wires a title-bar action and a buy
 * entry, each of which opens another activity. onCreate sets the layout, binds the views, then
 * runs initView, initData and initEvent in that order, because the later steps use the bound
 * views.
 */
package com.pridelia.smart.core.ui.run;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿代购：帮我送、帮我取两个地图页，标题栏右侧进入跑腿订单，tv_buy 进入帮我买
 */
public class RunErrandsActivity extends BaseActivity {

    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Parallel lists: page i of the pager shows fragmentList.get(i) under titles.get(i), so both
     * lists must grow together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_errands);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setTitle("跑腿代购");
        // tvRight comes from the base activity. It is shown here and reused as the order-list
        // entry that initEvent wires up.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跑腿订单");
    }

    private void initData() {
        // 顺序与 titles 一致，适配器按下标配对
        fragmentList.add(CourierItForMeFragment.newInstance(""));
        fragmentList.add(CourierItForYouFragment.newInstance(""));

        titles.add("帮我送");
        titles.add("帮我取");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, titles);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of one keeps both fragments alive while switching between
        // them.
        viewPager.setOffscreenPageLimit(1);
        // The tab strip reads its titles from the pager's adapter, so it is attached after
        // setAdapter.
        psts.setViewPager(viewPager);
        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    private void initEvent() {
        tvRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(RunErrandsOrderActivity.class);
            }
        });
        tvBuy.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(RunErrandsBuyOkActivity.class);
            }
        });
    }
}
