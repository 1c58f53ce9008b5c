/*
 * Shows a paged list of campus headlines with pull-to-refresh and load-more. onCreate binds the
 * views, creates the adapter and attaches the click and refresh listeners, then loads the first
 * page through loadIndex. Each successful load appends its rows and advances page. A refresh
 * resets page to 1 and clears the list before loading again. Tapping a row opens that headline's
 * HTML page in WebToolsActivity.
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
import com.pridelia.smart.core.adapter.campus.CampusHeadlinesAdapter;
import com.pridelia.smart.core.bean.school.SchoolHeadlinesBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 校园头条
 */
public class CampusHeadlinesActivity extends BaseActivity {

    /**
     * Page to request next. It only advances in handleSuccess, so a failed load retries the same
     * page.
     */
    private int page = 1;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private CampusHeadlinesAdapter campusHeadlinesAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_ceadlines);
        // Binds after the layout is set, because initView uses listContent immediately.
        ButterKnife.bind(this);
        initView();
        initData();
        // Must come after initData, because the click listener is registered on the adapter that
        // initData creates.
        initEvent();
        loadIndex();
    }

    private void initView() {
        setTitle("校园头条");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        campusHeadlinesAdapter = new CampusHeadlinesAdapter();
        listContent.setAdapter(campusHeadlinesAdapter);
    }

    private void initEvent() {
        campusHeadlinesAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row id goes into the path. For example, id 7 yields host +
                // "/api/school/schoolHeadlinesPage/getContent/7.html".
                String webUrl = HttpUtils.getInstance().host() + "/api/school/schoolHeadlinesPage/getContent/" + campusHeadlinesAdapter.getItem(position).getId() + ".html";
                WebToolsActivity.startWebActivity(mContext, "头条详情", webUrl);
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadIndex();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the adapter and resetting page together keep the list in step with
                // page. Without this, the new first page would be appended below the old rows.
                page = 1;
                campusHeadlinesAdapter.getData().clear();
                campusHeadlinesAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });
    }


    private void loadIndex() {
        // Fetches 10 headlines for the current page on an IO thread and handles the result on the
        // main thread, where the adapter may be changed. The subscription is tracked by
        // addSubscription.
        addSubscription(SchoolServer.Builder.getServer()
                .schoolHeadlines(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<SchoolHeadlinesBean>(refresh) {
                    @Override
                    public void handleSuccess(List<SchoolHeadlinesBean> bean) {
                        // A successful load of page 1 leaves page at 2 for the next load-more.
                        page++;
                        campusHeadlinesAdapter.addData(bean);
                    }
                }));
    }
}
