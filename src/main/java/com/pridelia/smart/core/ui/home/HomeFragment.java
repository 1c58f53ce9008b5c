/*
 * Runs the home tab: a top banner of ads, a five-column grid of feature modules, a ticker and a
 * list of campus headlines, a sideways row of campus activities, and the school name.
 * onActivityCreated wires up adapters and listeners, then fires three independent requests.
 * Pull-to-refresh empties the three lists and repeats only the banner and index requests. Module
 * taps go through toModule, which opens either a web page or a native screen; campus shopping
 * first waits for a location fix, which is stored in LocalUtils' static arrays. onDestroyView
 * stops any pending location request and releases the bound views.
 */
package com.pridelia.smart.core.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.HomeActivityAdapter;
import com.pridelia.smart.core.adapter.home.HomeHeadlinesAdapter;
import com.pridelia.smart.core.adapter.home.HomeTypeAdapter;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.home.HomeBean;
import com.pridelia.smart.core.bean.home.NewsBean;
import com.pridelia.smart.core.bean.user.UserBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.UIHelper;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.home.campus.CampusActivitiesActivity;
import com.pridelia.smart.core.ui.home.campus.CampusHeadlinesActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.home.payment.LivingPaymentActivity;
import com.pridelia.smart.core.ui.home.postgraduate.PostgraduateActivity;
import com.pridelia.smart.core.ui.lost_article.LostAndFoundActivity;
import com.pridelia.smart.core.ui.rental.RentalGoodsLisnActivity;
import com.pridelia.smart.core.ui.run.RunErrandsActivity;
import com.pridelia.smart.core.ui.study.DangZhengStudyActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.http.server.SystemServer;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.banner.ImageBannerUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnBannerListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页：轮播图、功能模块、校园快讯、校园头条、校园活动
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.list_type)
    RecyclerView listType;
    @BindView(R.id.banner_news)
    Banner bannerNews;
    @BindView(R.id.list_headlines)
    RecyclerView listHeadlines;
    @BindView(R.id.list_activity)
    RecyclerView listActivity;
    /**
     * Kept from onCreateView so that onDestroyView can release the views bound to this fragment.
     */
    private Unbinder unbinder;

    private HomeTypeAdapter typeAdapter = null;
    private HomeHeadlinesAdapter headlinesAdapter = null;
    private HomeActivityAdapter activityAdapter = null;
    /**
     * Mirrors what the top banner shows, so a click position can be mapped back to its AdBean. It
     * starts empty and is replaced by each loadBanner.
     */
    private List<AdBean> bannerList = new ArrayList<>();
    /**
     * Holds at most one location request. getLocal replaces it and onDestroyView stops it.
     */
    private LocalUtils localUtils = null;

    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super, which builds the view from setContent's layout; the fields
        // are filled only from that root.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup must come before the loads, because the load callbacks write into adapters that
        // initData creates.
        initView();
        initData();
        initEvent();
        loadBanner();
        loadIndex();
        loadSchoolName();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        // The saved name shows at once and is replaced when loadSchoolName answers.
        tvSchoolName.setText(UserManager.getInstance().getSchoolName());
        // Only pull-down refresh is used; the lists have no paging.
        refresh.setEnableLoadMore(false);
        listType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        listHeadlines.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A span count of 1 with horizontal orientation puts the activities in a single row that
        // scrolls sideways.
        listActivity.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
        ImageBannerUtils.ImageBanner(getActivity(), banner);
        ImageBannerUtils.verticalScrollMsgBanner(bannerNews);
    }

    private void initData() {
        typeAdapter = new HomeTypeAdapter();
        listType.setAdapter(typeAdapter);
        headlinesAdapter = new HomeHeadlinesAdapter();
        listHeadlines.setAdapter(headlinesAdapter);
        activityAdapter = new HomeActivityAdapter();
        listActivity.setAdapter(activityAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 列表都是追加数据，刷新前先清空
                typeAdapter.getData().clear();
                typeAdapter.notifyDataSetChanged();
                headlinesAdapter.getData().clear();
                headlinesAdapter.notifyDataSetChanged();
                activityAdapter.getData().clear();
                activityAdapter.notifyDataSetChanged();
                // The school name is not reloaded here. The headline ticker is not cleared either;
                // loadIndex replaces its contents.
                loadBanner();
                loadIndex();
            }
        });
        banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int pos) {
                // pos indexes the banner's items. It matches bannerList because loadBanner hands
                // the same list to both.
                UIHelper.adSwithPage(getActivity(), bannerList.get(pos));
            }
        });
        bannerNews.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int pos) {
                // Every ticker item opens the full headline list; the tapped entry itself is not
                // used.
                toActivity(CampusHeadlinesActivity.class);
            }
        });
        typeAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toModule(typeAdapter.getItem(position));
            }
        });
        headlinesAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For a headline with id 12, this opens host +
                // "/api/school/schoolHeadlinesPage/getContent/12.html".
                String webUrl = HttpUtils.getInstance().host() + "/api/school/schoolHeadlinesPage/getContent/" + headlinesAdapter.getItem(position).getId() + ".html";
                WebToolsActivity.startWebActivity(mContext, "头条详情", webUrl);
            }
        });
        activityAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Built the same way as the headline link, but with the activities path and the
                // activity's id.
                String webUrl = HttpUtils.getInstance().host() + "/api/school/schoolActivitiesPage/getContent/" + activityAdapter.getItem(position).getId() + ".html";
                WebToolsActivity.startWebActivity(mContext, "活动详情", webUrl);
            }
        });
    }

    @OnClick({R.id.tv_headlines_more, R.id.tv_activity_more})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_headlines_more:
                toActivity(CampusHeadlinesActivity.class);
                break;
            case R.id.tv_activity_more:
                toActivity(CampusActivitiesActivity.class);
                break;
        }
    }

    /**
     * 功能模块：jumpType 为 "1" 时按 androidJumpUrl 打开原生页面，其余打开网页
     */
    private void toModule(HomeBean.FunctionalModuleListBean bean) {
        // A null jumpType, or any value other than "1", opens a web page. The module name becomes
        // the title and androidJumpUrl is used as the address.
        if (!"1".equals(bean.getJumpType())) {
            WebToolsActivity.startWebActivity(mContext, bean.getName(), bean.getAndroidJumpUrl());
            return;
        }
        // A key that is not listed here does nothing.
        switch (bean.getAndroidJumpUrl()) {
            case "campusShopping":
                //校园购物，先定位
                getLocal();
                break;
            case "livingPayment":
                toActivity(LivingPaymentActivity.class);
                break;
            case "postgraduate":
                toActivity(PostgraduateActivity.class);
                break;
            case "lostAndFound":
                toActivity(LostAndFoundActivity.class);
                break;
            case "partyGovernmentLearning":
                toActivity(DangZhengStudyActivity.class);
                break;
            case "campusHeadlines":
                toActivity(CampusHeadlinesActivity.class);
                break;
            case "campusActivities":
                toActivity(CampusActivitiesActivity.class);
                break;
            case "runErrands":
                toActivity(RunErrandsActivity.class);
                break;
            case "rentalGoods":
                toActivity(RentalGoodsLisnActivity.class);
                break;
        }
    }

    private void getLocal() {
        // An earlier request is stopped before it is replaced, so repeated taps do not leave
        // several requests running.
        if (localUtils != null) {
            localUtils.stopLocation();
        }
        localUtils = LocalUtils.newInstance(getContext());
        localUtils.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location or a nonzero error code is ignored. stopLocation is then not
                // called and the page is not opened.
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    // The results are shared through static arrays: ppcd holds province, city,
                    // country and district in slots 0 to 3, and latLng holds latitude then
                    // longitude. They are filled before the shopping page opens.
                    LocalUtils.ppcd[0] = amapLocation.getProvince();
                    LocalUtils.ppcd[1] = amapLocation.getCity();
                    LocalUtils.ppcd[2] = amapLocation.getCountry();
                    LocalUtils.ppcd[3] = amapLocation.getDistrict();
                    LocalUtils.latLng[0] = amapLocation.getLatitude();
                    LocalUtils.latLng[1] = amapLocation.getLongitude();
                    // Stopping before navigating keeps later fixes from opening the shopping page
                    // again.
                    localUtils.stopLocation();
                    toActivity(CampusShoppingActivity.class);
                }
            }
        });
        // The listener is set before starting, so the first fix reaches it.
        localUtils.startLocation();
    }

    /**
     * 轮播图，整体替换
     */
    private void loadBanner() {
        addSubscription(SystemServer.Builder.getServer().showBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjListSubscriber<AdBean>() {
                    @Override
                    public void handleSuccess(List<AdBean> list) {
                        // The list is replaced wholesale, unlike the adapters, so refresh does not
                        // need to clear it.
                        bannerList = list;
                        banner.setDatas(list);
                    }
                }));
    }

    private void loadIndex() {
        addSubscription(SchoolServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<HomeBean>(refresh) {
                    @Override
                    public void handleSuccess(HomeBean bean) {
                        // addData appends. Without the clearing in onRefresh, each refresh would
                        // duplicate every list.
                        typeAdapter.addData(bean.getFunctionalModuleList());
                        headlinesAdapter.addData(bean.getSchoolHeadlinesList());
                        activityAdapter.addData(bean.getSchoolActivitiesList());
                        // 校园快讯滚动显示头条的标题和时间
                        List<NewsBean> newsList = new ArrayList<>();
                        // Each headline gives one ticker entry with the same title and createTime,
                        // in the same order. For example, 3 headlines give 3 ticker entries.
                        for (HomeBean.SchoolHeadlinesListBean headlines : bean.getSchoolHeadlinesList()) {
                            NewsBean news = new NewsBean();
                            news.setTitle(headlines.getTitle());
                            news.setCreateTime(headlines.getCreateTime());
                            newsList.add(news);
                        }
                        // setDatas replaces the ticker's contents on every load.
                        bannerNews.setDatas(newsList);
                    }
                }));
    }

    /**
     * 学校名称：和“我的”一样取自账户信息，并保存
     */
    private void loadSchoolName() {
        addSubscription(SchoolStudentService.Builder.getServer().myAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserBean>() {
                    @Override
                    public void handleSuccess(UserBean bean) {
                        tvSchoolName.setText(bean.getSchoolName());
                        // Saved so that the next initView can show the name before this request
                        // answers.
                        UserManager.getInstance().setSchoolName(bean.getSchoolName());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here keeps a late fix from opening a page after the view is gone. Nulling the
        // field makes getLocal start fresh.
        if (localUtils != null) {
            localUtils.stopLocation();
            localUtils = null;
        }
        // After unbind, the bound view fields are null.
        unbinder.unbind();
    }
}
