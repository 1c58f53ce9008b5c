/*
 * Shows a takeout screen with a horizontal strip of hot-sale items at the top, a category strip
 * drawn twice (as names and as images), and a pager holding one PreferredTakeoutBottomFragment per
 * category. onCreate binds the views, sets the layout managers, creates the adapters and wires the
 * listeners. It then starts two requests: hotSale fills the top strip, and noDisableList fills
 * both category lists and builds the pager. The two category lists, the pager and the tab layout
 * share positions, so tapping either list or swiping the pager moves the selection in all of them.
 * Pull-to-refresh reloads the top strip and posts 4 on EventBus so the category fragments reload.
 */
package com.pridelia.smart.core.ui.home.take_out;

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
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.home.PreferredTakeoutTopGoodsAdapter;
import com.pridelia.smart.core.adapter.home.TakeoutTagAdapter;
import com.pridelia.smart.core.adapter.home.TakeoutTagImgAdapter;
import com.pridelia.smart.core.bean.takeout.GotSaleBean;
import com.pridelia.smart.core.bean.takeout.NoDisableListBean;
import com.pridelia.smart.core.ui.home.campus_shopping.SearchGoodsActivity;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.CenterLayoutManage;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreferredTakeoutActivity extends BaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.list_top_goods)
    RecyclerView listTopGoods;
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
     * Holds the hot-sale items. hotSale only appends to it, so every reload must clear it first.
     */
    private PreferredTakeoutTopGoodsAdapter goodsAdapter = null;

    /**
     * Filled by noDisableList in category order, so index i here matches tag position i and pager
     * page i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles         = new ArrayList<>();

    private String id = "";

    /**
     * The id travels as the "id" extra, which initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PreferredTakeoutActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_takeout);
        // Must run before the init methods, because all of them use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initData because it attaches listeners to the adapters that initData creates;
        // in the other order those calls would hit null fields.
        initEvent();
        // Both requests start only once the adapters exist, since their success handlers append
        // into them.
        hotSale();
        noDisableList();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtils.setPaddingHeight(llTop);
        // listTag's manager is kept in a field because the selection handlers scroll through it;
        // the other two lists use a one-row horizontal grid.
        layoutManager = new CenterLayoutManage(mContext, RecyclerView.HORIZONTAL, false);
        listTopGoods.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        listTag.setLayoutManager(layoutManager);
        listTagImg.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
    }

    private void initData() {
        goodsAdapter = new PreferredTakeoutTopGoodsAdapter();
        listTopGoods.setAdapter(goodsAdapter);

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
        // Only pull-down refresh is used; the top strip has no paging.
        refrensh.setEnableLoadMore(false);
        refrensh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before hotSale stops a refresh from duplicating items, since
                // handleSuccess appends with addData; the notify redraws the emptied strip while
                // the request runs.
                PreferredTakeoutActivity.this.goodsAdapter.getData().clear();
                PreferredTakeoutActivity.this.goodsAdapter.notifyDataSetChanged();
                hotSale();
                // The Integer 4 is what PreferredTakeoutBottomFragment.orderShop checks for; every
                // registered fragment then reloads its list from page 1.
                EventBus.getDefault().post(4);
            }
        });

        goodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the shop using the tapped hot-sale item's takeoutId.
                ShopInfoActivity.start(mContext, goodsAdapter.getItem(position).getTakeoutId());
            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset竖直方向的偏移量
                mDistanceY = Math.abs(verticalOffset);
                // AppBarLayout reports 0 when fully expanded and a growing negative offset as it
                // collapses, so the abs value above is the distance scrolled.
                int height = ll.getBottom(); //控制高度
                if (mDistanceY <= height) {
                    // Example: if ll's bottom is 400 and the offset is -390, the scale is 0.975,
                    // so the tag row turns white and the adapter gets true; at -300 the scale is
                    // 0.75 and the row stays transparent. Once the distance exceeds the height,
                    // nothing changes and the last state is kept. A bottom of 0 with offset 0
                    // gives NaN, which fails the test and leaves the row transparent.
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                // Only a list that is itself scrolling (state not 0, idle) forwards its offsets to
                // the other list, which keeps a forwarded scroll from being echoed back.
                if (recyclerview.getScrollState() != 0) {
                    listTagImg.scrollBy(dx, dy);
                }
            }
        });

        listTagImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                if (recyclerview.getScrollState() != 0) {
                    listTag.scrollBy(dx, dy);
                }
            }

        });
        takeoutTagImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An image tap selects the same position in the name strip, switches the pager
                // without animation, and scrolls the name strip to that tag. The call needs a
                // RecyclerView.State, so a fresh one is passed.
                takeoutTagAdapter.setSelPosition(position);
                viewPager.setCurrentItem(position, false);
                layoutManager.smoothScrollToPosition(listTag, new RecyclerView.State(), position);
            }
        });

        takeoutTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A name tap does the same as an image tap, so both strips lead to the same page.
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
                // Keeps the name strip's selection and scroll in step when the user swipes. This
                // also runs after the setCurrentItem calls in the tap handlers.
                takeoutTagAdapter.setSelPosition(position);
                layoutManager.smoothScrollToPosition(listTag, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id, the tap is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search:
                SearchGoodsActivity.start(mContext, "");
                break;
        }
    }

    private void hotSale() {
        // The request runs on the io scheduler and delivers its result on the main thread. The
        // refresh layout is handed to the subscriber, and the subscription is registered through
        // addSubscription.
        addSubscription(TakeoutServer.Builder.getServer()
                .hotSale()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseRowsSubscriber<GotSaleBean>(refrensh) {
                    @Override
                    public void handleSuccess(List<GotSaleBean> result) {
                        goodsAdapter.addData(result);
                    }
                }));
    }

    /**
     * The layout manager of listTag; both tap handlers and page changes scroll the selected tag
     * into view through it.
     */
    private CenterLayoutManage layoutManager = null;

    private TakeoutTagAdapter       takeoutTagAdapter    = null;
    private TakeoutTagImgAdapter    takeoutTagImgAdapter = null;
    /**
     * The last absolute app bar offset, compared against ll's bottom in the offset listener.
     */
    private int                     mDistanceY           = 0;

    private void noDisableList() {
        addSubscription(TakeoutServer.Builder.getServer()
                .noDisableList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<NoDisableListBean>(mContext) {
                    @Override
                    public void handleSuccess(List<NoDisableListBean> list) {
                        // The same list goes to both tag adapters and to the fragment loop below,
                        // which is what makes their positions line up.
                        takeoutTagAdapter.addData(list);
                        takeoutTagImgAdapter.addData(list);
                        for (int i = 0; i < list.size(); i++) {
                            // Each category gets a fragment built from its id, and its name
                            // becomes the tab title shown by psts.
                            fragmentList.add(PreferredTakeoutBottomFragment.newInstance(list.get(i).getId()));
                            titles.add(list.get(i).getCategoryName());
                        }

                        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
                        viewPager.setAdapter(adapter);
                        // Keeps one page on each side of the current page alive.
                        viewPager.setOffscreenPageLimit(1);
                        psts.setViewPager(viewPager);
                        // Starts on the first category without animation.
                        viewPager.setCurrentItem(0, false);
                    }
                }));
    }
}
