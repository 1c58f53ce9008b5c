/*
 * Lists repair reports ten per page with pull-to-refresh and load-more, and opens
 * RepairInfoActivity for a tapped row. onCreate binds views, attaches RepairAdapter, wires the
 * listeners, then requests the first page. page is the next page to request: reportList sends it
 * and handleSuccess advances it, so a refresh must reset it to 1 and empty the adapter before
 * fetching.
 */
package com.pridelia.smart.core.ui.find;

import android.os.Bundle;
import android.view.View;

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
import com.pridelia.smart.core.adapter.me.RepairAdapter;
import com.pridelia.smart.core.bean.school.ReportListBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairListActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    RepairAdapter repairAdapter = null;
    /**
     * Only a successful response increments this, so a failed load-more asks for the same page
     * again.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_list);
        ButterKnife.bind(this);
        initview();
        initData();
        initEvent();
        reportList();
    }

    private void initview() {
        setTitle("报修记录");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        repairAdapter = new RepairAdapter();
        listContent.setAdapter(repairAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                reportList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the backing list and notifying the adapter first keeps refreshed rows
                // from being appended after the old ones.
                repairAdapter.getData().clear();
                repairAdapter.notifyDataSetChanged();
                page = 1;
                reportList();
            }
        });
        repairAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The report at the tapped position supplies the id that RepairInfoActivity loads.
                RepairInfoActivity.start(mContext,repairAdapter.getItem(i).getId());
            }
        });

    }

    private void reportList(){
        // Sends the current page with a size of 10, and BaseRowsSubscriber also receives the
        // refresh layout. For example, after two successful loads page is 3, and a refresh sets it
        // back to 1.
        addSubscription(SchoolServer.Builder.getServer().reportList(page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ReportListBean>(refresh,mContext) {

                    @Override
                    public void handleSuccess(List<ReportListBean> datas) {
                        // Advanced before the rows are added; the first response for page 1 leaves
                        // page at 2 for the next load-more.
                        page++;
                        repairAdapter.addData(datas);
                    }
                }));
    }
}
