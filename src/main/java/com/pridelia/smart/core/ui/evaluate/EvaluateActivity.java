/*
 * Hosts the two evaluation lists as tabs: a view pager holds the pending and completed evaluation
 * fragments, and a sliding tab strip mirrors the pager's pages and titles.
 */
package com.pridelia.smart.core.ui.evaluate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList=new ArrayList<>();
    private List<String> titles=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }
    private void initView() {
        setTitle("我的评价");
    }
    private void initData() {
        fragmentList.add(AwaitEvaluateFragment.newInstance("4"));
        fragmentList.add(FulfilEvaluateFragment.newInstance("5"));
        // Titles are matched to fragments by index, so their order must follow fragmentList.
        titles.add("待评价");
        titles.add("已评价");
        MyFragmentPagerAdapter pagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of one keeps the neighbouring page alive, so with two pages both fragments stay
        // created while the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        // The pager's adapter is set first because the tab strip builds its tabs from it.
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(0,false);
    }
    private void initEvent() {
    }
}
