/*
 * Shows the user's past coupons as a read-only paged list, loaded ten rows at a time from
 * TakeoutServer's history endpoint. onCreate binds views and installs the adapter and refresh
 * listener. Each onResume and each pull-to-refresh clears the list and reloads page 1, while
 * load-more fetches the next page. The page counter advances only when a fetch succeeds, so a
 * failed load-more asks for the same page again.
 */
package com.pridelia.smart.core.ui.home.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.coupon.HistoryCouponAdapter;
import com.pridelia.smart.core.bean.coupon.HistoryCouponBean;
import com.pridelia.smart.http.server.TakeoutServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryCouponActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private HistoryCouponAdapter couponAdapter;
    /**
     * 1-based page for the next request; loadCoupon's success handler is the only place it grows.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_coupon);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on every resume means the first load happens here rather than in onCreate, and
        // coming back to the screen replaces the rows instead of appending to them.
        if (couponAdapter != null) {
            couponAdapter.getData().clear();
            couponAdapter.notifyDataSetChanged();
        }
        page = 1;
        loadCoupon();
    }

    private void initViews() {
        setTitle("历史全部");
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        couponAdapter = new HistoryCouponAdapter();
        listContent.setAdapter(couponAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                couponAdapter.getData().clear();
                couponAdapter.notifyDataSetChanged();
                loadCoupon();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadCoupon();
            }
        });
    }

    private void loadCoupon() {

        addSubscription(TakeoutServer.Builder.getServer().historyCoupon(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<HistoryCouponBean>(refresh) {
                    @Override
                    public void handleSuccess(List<HistoryCouponBean> bean) {
                        page++;
                        // Rows are appended, so page 2 follows page 1 in the same list.
                        couponAdapter.addData(bean);
                    }
                }));
    }
}
