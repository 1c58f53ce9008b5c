/*
 * Lists the user's report records ten per page, with pull-to-refresh and load-more, and opens a
 * record's detail on tap. The page field holds the next page to request. reportList fetches that
 * page, and each success appends its rows and advances page. Refresh empties the adapter and
 * resets page to 1 before fetching again, so the list is rebuilt from the start.
 */
package com.pridelia.smart.core.ui.find;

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
import com.pridelia.smart.core.adapter.me.MatterAdapter;
import com.pridelia.smart.core.bean.school.RecordListBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatterListActivity extends BaseActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    MatterAdapter matterAdapter = null;
    /**
     * Next page number, starting at 1, which grows by one after each successful load.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_list);
        ButterKnife.bind(this);
        // The order matters: the adapter from initData must exist before initEvent attaches its
        // item listener and before reportList's rows are added.
        initview();
        initData();
        initEvent();
        reportList();
    }

    private void initview() {
        setTitle("报事记录");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        matterAdapter = new MatterAdapter();
        listContent.setAdapter(matterAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reportList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the adapter's backing list and notifies it, so the list redraws empty
                // before the first page arrives again.
                matterAdapter.getData().clear();
                matterAdapter.notifyDataSetChanged();
                page = 1;
                reportList();
            }
        });
        matterAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so the id passed is the tapped
                // row's record id.
                MatterInfoActivity.start(mContext,matterAdapter.getItem(position).getId());
            }
        });
    }


    private void reportList() {
        // Requests ten rows per page. For example, after two successful loads page is 3, so the
        // next load-more asks for rows 21 to 30.
        addSubscription(SchoolServer.Builder.getServer().recordList(page, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<RecordListBean>(refresh, mContext) {
                    @Override
                    public void handleSuccess(List<RecordListBean> mData) {
                        // page advances only on success, so a failed load requests the same page
                        // next time. An empty page still advances it.
                        page++;
                        matterAdapter.addData(mData);
                    }
                }));
    }
}
