/*
 * Runs the supermarket zone screen: a banner, two horizontal category strips that scroll together,
 * and a ViewPager with one SupermarketBottomFragment per category. The category request runs once
 * at creation. It fills both strips and builds the pages and tab titles in the same order, so one
 * index names a strip item, a page and a tab. Tapping either strip or swiping the pager selects
 * that index in the text strip and scrolls it there. The app bar offset switches the strip
 * background between transparent and white. Pull-to-refresh reloads only the banner and posts
 * EventBus code 6.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.home.TakeoutTagAdapter;
import com.pridelia.smart.core.adapter.home.TakeoutTagImgAdapter;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.takeout.NoDisableListBean;
import com.pridelia.smart.core.ui.UIHelper;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.CenterLayoutManage;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.banner.ImageBannerUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectOnBannerListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 超市专区：轮播图、分类标签（两条同步滚动的列表）和每个分类一页的超市列表
 */
public class SupermarketActivity extends BaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refresh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.list_tag)
    RecyclerView listTag;
    @BindView(R.id.list_tag_img)
    RecyclerView listTagImg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;

    /**
     * fragmentList and titles grow together, so index i of each belongs to category i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Replaced by each banner response; banner clicks index into it by position.
     */
    private List<AdBean> bannerList = new ArrayList<>();

    private CenterLayoutManage layoutManager = null;
    private TakeoutTagAdapter takeoutTagAdapter = null;
    private TakeoutTagImgAdapter takeoutTagImgAdapter = null;
    /**
     * How far the app bar has collapsed, in pixels, as a positive number.
     */
    private int mDistanceY = 0;

    private String id = "";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SupermarketActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermarket);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        supermarketBanner();
        supermarketCategory();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtils.setPaddingHeight(llTop);
        layoutManager = new CenterLayoutManage(mContext, RecyclerView.HORIZONTAL, false);
        listTag.setLayoutManager(layoutManager);
        // A grid with one span laid out horizontally, which gives a single scrolling row.
        listTagImg.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        ImageBannerUtils.ImageBanner(this, banner);
    }

    private void initData() {
        takeoutTagAdapter = new TakeoutTagAdapter();
        listTag.setAdapter(takeoutTagAdapter);
        takeoutTagImgAdapter = new TakeoutTagImgAdapter();
        listTagImg.setAdapter(takeoutTagImgAdapter);
    }

    private void initEvent() {
        ivBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only pull-to-refresh is enabled; load-more stays off.
        refrensh.setEnableLoadMore(false);
        refrensh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 6 让每一页超市列表从第一页重新加载
                supermarketBanner();
                EventBus.getDefault().post(6);
            }
        });
        banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int pos) {
                UIHelper.adSwithPage(SupermarketActivity.this, bannerList.get(pos));
            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero or negative as the bar collapses. For example, with ll's
                // bottom at 400, an offset of -390 gives 390 / 400 = 0.975, which is above 0.95,
                // so the strip turns white; -200 gives 0.5, so it stays transparent. Past ll's
                // bottom nothing changes, and the last state is kept.
                mDistanceY = Math.abs(verticalOffset);
                int height = ll.getBottom();
                if (mDistanceY <= height) {
                    float scale = (float) mDistanceY / height;
                    if (scale > 0.95) {
                        rlTag.setBackgroundResource(R.color.white);
                        takeoutTagAdapter.setBoolean(true);
                    } else {
                        rlTag.setBackgroundResource(R.color.transparent);
                        takeoutTagAdapter.setBoolean(false);
                    }
                }
            }
        });
        listTag.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                // State 0 is idle. The other list is moved with scrollBy, which leaves it idle, so
                // its own listener does not mirror the movement back and cause a loop.
                if (recyclerview.getScrollState() != 0) {
                    listTagImg.scrollBy(dx, dy);
                }
            }
        });
        listTagImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                if (recyclerview.getScrollState() != 0) {
                    listTag.scrollBy(dx, dy);
                }
            }
        });
        // Both strips react the same way: select the index, jump to the page without animation and
        // scroll the text strip to it.
        takeoutTagImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                takeoutTagAdapter.setSelPosition(position);
                // Changing the page also fires onPageSelected, which repeats the same selection
                // and scroll.
                viewPager.setCurrentItem(position, false);
                layoutManager.smoothScrollToPosition(listTag, new RecyclerView.State(), position);
            }
        });
        takeoutTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                takeoutTagAdapter.setSelPosition(position);
                viewPager.setCurrentItem(position, false);
                layoutManager.smoothScrollToPosition(listTag, new RecyclerView.State(), position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                takeoutTagAdapter.setSelPosition(position);
                // The smooth scroll puts listTag in a settling state, so its scroll listener
                // mirrors the movement onto listTagImg.
                layoutManager.smoothScrollToPosition(listTag, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search:
                // Opens search with an empty keyword.
                SearchSupermarketActivity.start(mContext, "");
                break;
        }
    }

    /**
     * 轮播图，整体替换
     */
    private void supermarketBanner() {
        addSubscription(SupermarketServer.Builder.getServer()
                .supermarketBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<AdBean>(refrensh) {
                    @Override
                    public void handleSuccess(List<AdBean> list) {
                        // The whole list is replaced, so click positions match what the banner
                        // shows.
                        bannerList = list;
                        banner.setDatas(list);
                    }
                }));
    }

    /**
     * 分类标签和每个分类的页面，只在 onCreate 加载一次
     */
    private void supermarketCategory() {
        addSubscription(SupermarketServer.Builder.getServer()
                .supermarketCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<NoDisableListBean>(mContext) {
                    @Override
                    public void handleSuccess(List<NoDisableListBean> list) {
                        // Runs only from onCreate, so appending to the empty adapters and lists
                        // fills each one exactly once.
                        takeoutTagAdapter.addData(list);
                        takeoutTagImgAdapter.addData(list);
                        for (int i = 0; i < list.size(); i++) {
                            fragmentList.add(SupermarketBottomFragment.newInstance(list.get(i).getId()));
                            titles.add(list.get(i).getCategoryName());
                        }
                        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
                        viewPager.setAdapter(adapter);
                        // Keeps one page on each side of the current page alive.
                        viewPager.setOffscreenPageLimit(1);
                        psts.setViewPager(viewPager);
                        // The first category's page is shown at the start.
                        viewPager.setCurrentItem(0, false);
                    }
                }));
    }
}
