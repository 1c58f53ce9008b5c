/*
 * Shows a paged list of campus activities under an image banner, with pull-to-refresh and
 * load-more. onCreate binds the views, creates the adapter and attaches the listeners. It then
 * starts the first list page and the banner request. showList appends each fetched page to the
 * adapter and advances page. A refresh resets page to 1, empties the adapter and fetches both the
 * list and the banner again. Tapping a row opens that item's HTML page in WebToolsActivity.
 */
package com.pridelia.smart.core.ui.home.campus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.campus.CampusActivitiesAdapter;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.school.ShowListBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.banner.ImageBannerUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.youth.banner.Banner;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 校园活动
 */
public class CampusActivitiesActivity extends BaseActivity {


    /**
     * Next page number to request. It only advances after a page has loaded, so a failed request
     * asks for the same page again on the next load-more.
     */
    private int page = 1;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Created in initData. initEvent and the request callbacks dereference it, so it must exist
     * before either of them runs.
     */
    private CampusActivitiesAdapter campusActivitiesAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_activities);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout and initView uses them right away.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initData because it registers the item click listener on the adapter, which
        // is still null before initData.
        initEvent();
        showList();
        showListBanner();
    }

    private void initView() {
        setTitle("社团活动");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        ImageBannerUtils.ImageBanner(this, banner);
    }

    private void initData() {
        campusActivitiesAdapter = new CampusActivitiesAdapter();
        listContent.setAdapter(campusActivitiesAdapter);
    }

    private void initEvent() {
        //刷新
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and drops the shown rows before refetching, so the fresh first
                // page replaces the list instead of being appended after the old rows.
                page = 1;
                campusActivitiesAdapter.getData().clear();
                campusActivitiesAdapter.notifyDataSetChanged();
                showList();
                showListBanner();
            }
        });


        campusActivitiesAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Builds the detail URL from the host and the tapped row's id. For example, id 42
                // gives host + "/api/school/schoolActivitiesPage/getContent/42.html".
                String webUrl = HttpUtils.getInstance().host() + "/api/school/schoolActivitiesPage/getContent/" + campusActivitiesAdapter.getItem(position).getId() + ".html";
                WebToolsActivity.startWebActivity(mContext, "活动详情", webUrl);
            }
        });


    }


    //加载活动列表
    private void showList() {

        // Requests page `page` with 10 rows per page on an IO thread. The result is delivered on
        // the main thread so the adapter can be changed, and the subscription is registered
        // through addSubscription.
        addSubscription(SchoolServer.Builder.getServer()
                .showList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ShowListBean>(refresh, mContext) {
                    @Override
                    public void handleSuccess(List<ShowListBean> bean) {
                        // A successful load of page 1 moves page to 2, so the next load-more asks
                        // for page 2.
                        page++;
                        campusActivitiesAdapter.addData(bean);
                    }
                }));
    }


    //加载轮播图
    private void showListBanner() {

        addSubscription(SchoolServer.Builder.getServer()
                .showListBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<AdBean>(mContext) {
                    @Override
                    public void handleSuccess(List<AdBean> bean) {
                        // Hands the fetched banner entries to the banner view. Each refresh calls
                        // this again with the new list.
                        banner.setDatas(bean);
                    }
                }));
    }
}
