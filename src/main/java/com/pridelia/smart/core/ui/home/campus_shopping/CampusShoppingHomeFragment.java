/*
 * Shows the campus shopping home screen: a scrolling list of nearby shops whose header holds a
 * banner, a five-column grid of feature entries and a two-column grid of recommended shops.
 * onActivityCreated builds the header, attaches it and its adapters, wires the click and refresh
 * listeners, then starts two requests: one for the header content and one for the first page of
 * nearby shops. Both results arrive on the main thread and are appended to the adapters, and the
 * header data is also kept in bean for banner clicks. Pull-to-refresh empties all three lists and
 * repeats both requests, while load-more only requests the next page of nearby shops.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.zh_home.SchoolGoodShopAdapter;
import com.pridelia.smart.core.adapter.zh_home.SchoolNearShopAdapter;
import com.pridelia.smart.core.adapter.zh_home.ShopZhuanQuAdapter;
import com.pridelia.smart.core.bean.takeout.CampusPurchaseAllBean;
import com.pridelia.smart.core.bean.takeout.NearbyStoreBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.UIHelper;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.pridelia.smart.core.ui.home.take_out.PreferredTakeoutActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.banner.ImageBannerUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnBannerListener;
import com.youth.banner.Banner;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CampusShoppingHomeFragment extends BaseFragment {


    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.cv_search)
    RelativeLayout cvSearch;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private SchoolNearShopAdapter schoolNearShopAdapter = null;
    private ShopZhuanQuAdapter zhuanQuAdapter;
    /**
     * Next page of nearby shops to request; it starts at 1, advances after each successful page
     * and returns to 1 on refresh.
     */
    private int page = 1;
    private Unbinder unbinder;
    /**
     * Last header response, read by the banner click listener to map a banner position to its
     * entry.
     */
    private CampusPurchaseAllBean bean = null;
    private SchoolGoodShopAdapter schoolGoodShopAdapter = null;

    @Override
    public int setContent() {
        return R.layout.fragment_school_buy;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields marked with BindView and the search click; the Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the header view must exist before initData adds it to the list adapter,
        // the adapters must exist before initEvent attaches listeners to them, and the requests
        // start last so their results land in adapters that are already in place.
        initview();
        initHeaderView();
        initData();
        initHeaderData();
        initEvent();
        loadShopIndex();
        nearbyStore();
    }

    private void initview() {
        StatusBarUtils.setPaddingHeight(llTop);
        listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvAddress.setText(UserManager.getInstance().getSchoolName());
    }

    private View headerView;
    private HeaderViewHolder headerViewHolder;


    private void initHeaderView() {
        // Inflated with no parent; initData later places it into the list as the adapter's header.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_school_buy, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        // Feature entries sit five per row and recommended shops two per row, so for example seven
        // recommended shops fill four rows.
        headerViewHolder.listFl.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        headerViewHolder.listGoodShop.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    }

    private void initData() {
        schoolNearShopAdapter = new SchoolNearShopAdapter();
        // The header scrolls with the nearby shop rows instead of staying fixed above the list.
        schoolNearShopAdapter.addHeaderView(headerView);
        listContent.setAdapter(schoolNearShopAdapter);

    }

    private void initHeaderData() {
        ImageBannerUtils.ImageBanner(getActivity(), headerViewHolder.banner);
        zhuanQuAdapter = new ShopZhuanQuAdapter();
        headerViewHolder.listFl.setAdapter(zhuanQuAdapter);
        schoolGoodShopAdapter = new SchoolGoodShopAdapter();
        headerViewHolder.listGoodShop.setAdapter(schoolGoodShopAdapter);
    }

    private void initEvent() {
        headerViewHolder.banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int pos) {
                // Uses the banner position to pick the same entry from the last loaded banner
                // list, since setViewData filled the banner from that list.
                UIHelper.adSwithPage(getActivity(), bean.getCampusShoppBannerList().get(pos));
            }
        });
        headerViewHolder.tvGoodShopMore.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(RecommendShopActivity.class);
            }
        });
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });
        zhuanQuAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the first two feature entries open screens: position 0 opens the preferred
                // takeout list and position 1 the supermarket list, each with that entry's id,
                // while any later entry does nothing.
                switch (position) {
                    case 0:
                        PreferredTakeoutActivity.start(mContext, zhuanQuAdapter.getItem(position).getId());
                        break;
                    case 1:
                        SupermarketActivity.start(mContext, zhuanQuAdapter.getItem(position).getId());
                        break;
                }
            }
        });
        schoolGoodShopAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // A storeType of 1 opens the shop detail screen; every other value opens the
                // supermarket detail screen with the same business id.
                if (schoolGoodShopAdapter.getItem(position).getStoreType() == 1) {
                    ShopInfoActivity.start(mContext, schoolGoodShopAdapter.getItem(position).getBusinessId());
                } else {
                    SupermarketInfoActivity.start(mContext, schoolGoodShopAdapter.getItem(position).getBusinessId());
                }
            }
        });
        schoolNearShopAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Here the type is a string: "1" opens the shop detail screen and any other value
                // opens the supermarket detail screen.
                if (schoolNearShopAdapter.getItem(position).getBusinessType().equals("1")) {
                    ShopInfoActivity.start(mContext, schoolNearShopAdapter.getItem(position).getBusinessId());
                } else {
                    SupermarketInfoActivity.start(mContext, schoolNearShopAdapter.getItem(position).getBusinessId());
                }
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page held in page, which the previous success already advanced; for
                // example, after the first page of 10 loads, page is 2.
                nearbyStore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The lists are cleared before reloading because setViewData and nearbyStore
                // append with addData; without this a refresh would show each entry twice.
                page = 1;
                zhuanQuAdapter.getData().clear();
                zhuanQuAdapter.notifyDataSetChanged();
                schoolGoodShopAdapter.getData().clear();
                schoolGoodShopAdapter.notifyDataSetChanged();
                schoolNearShopAdapter.getData().clear();
                schoolNearShopAdapter.notifyDataSetChanged();
                nearbyStore();
                loadShopIndex();
            }
        });
        headerViewHolder.tvNearShopMore.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(NearShopActivity.class);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view references bound in onCreateView.
        unbinder.unbind();
    }


    /**
     * Holds the header row's views; its constructor binds them through the matching view binding
     * class.
     */
    class HeaderViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.list_fl)
        RecyclerView listFl;
        @BindView(R.id.tv_good_shop_more)
        TextView tvGoodShopMore;
        @BindView(R.id.list_good_shop)
        RecyclerView listGoodShop;
        @BindView(R.id.tv_near_shop_more)
        TextView tvNearShopMore;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({R.id.cv_search})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check means the click is ignored as a repeat.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.cv_search:
                SearchShopActivity.start(mContext, "");
                break;
        }
    }

    private void loadShopIndex() {
        // Sends the two entries of LocalUtils.latLng as strings, index 1 first and then index 0,
        // and hands the decoded response to setViewData on the main thread.
        addSubscription(TakeoutServer.Builder.getServer().campusPurchaseAllData(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CampusPurchaseAllBean>(getActivity()) {
                    @Override
                    public void handleSuccess(CampusPurchaseAllBean bean) {
                        setViewData(bean);
                    }
                }));
    }

    private void nearbyStore() {
        // Requests page number page with 10 shops per page, using the same coordinate order as
        // loadShopIndex; the subscriber is given the refresh layout.
        addSubscription(TakeoutServer.Builder.getServer().nearbyStore(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<NearbyStoreBean>(refresh) {
                    @Override
                    public void handleSuccess(List<NearbyStoreBean> list) {
                        // The counter only advances on success, so a failed load-more asks for the
                        // same page next time.
                        page++;
                        schoolNearShopAdapter.addData(list);
                    }
                }));
    }

    /**
     * Stores the response for banner clicks, gives its banner list to the banner and appends the
     * feature and recommended lists to the two grids.
     */
    private void setViewData(CampusPurchaseAllBean bean) {
        this.bean = bean;
        headerViewHolder.banner.setDatas(bean.getCampusShoppBannerList());
        zhuanQuAdapter.addData(bean.getCampusShoppFunctionList());
        schoolGoodShopAdapter.addData(bean.getGoodStoreRecommendVoList());
    }
}
