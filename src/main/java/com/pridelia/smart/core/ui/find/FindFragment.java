/*
 * Shows the Find tab: a top bar padded for the status bar and a pager with two child pages, the
 * matter page and the repair page, linked to a sliding tab strip. Views are bound in onCreateView
 * and filled in onActivityCreated, once the activity exists. They are unbound in onDestroyView.
 */
package com.pridelia.smart.core.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现：报事、报修两个页签
 */
public class FindFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * These lists outlive the view, so initData clears them before refilling; without that, a
     * recreated view would show duplicate tabs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_find;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        //这里适配状态栏高度
        StatusBarUtils.setPaddingHeight(llTop);
    }

    private void initData() {
        // 页签顺序：0 报事，1 报修，标题按同样顺序加入
        fragmentList.clear();
        titles.clear();
        fragmentList.add(new MatterFragment());
        fragmentList.add(new RepairFragment());
        titles.add("报事");
        titles.add("报修");
        // Uses the child fragment manager, because the pages are nested inside this fragment.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps one page alive on each side, so with two pages both stay created.
        viewPager.setOffscreenPageLimit(1);
        // The tab strip is attached after the adapter is set, so it can read the page titles from
        // it.
        psts.setViewPager(viewPager);
        // Passing false jumps to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
