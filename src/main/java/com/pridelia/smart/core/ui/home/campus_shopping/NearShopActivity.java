/*
 * Lists nearby stores page by page, ten per request, located with the coordinates held in
 * LocalUtils.latLng, and opens a store screen when a row is tapped. onCreate binds views, sets the
 * layout manager, creates the adapter, registers listeners and loads the first page, in that order
 * because the listeners need the adapter. The page counter is shared by the first load, load-more
 * and pull-to-refresh, and it advances only when a page arrives.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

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
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.zh_home.SchoolNearShopAdapter;
import com.pridelia.smart.core.bean.takeout.NearbyStoreBean;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearShopActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private SchoolNearShopAdapter schoolNearShopAdapter = null;
    /**
     * Next page to request. Pull-to-refresh resets it to 1, and it increases after each successful
     * load.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_shop);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        loadIndex();
    }

    private void initViews() {
        setTitle("附近商家");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        schoolNearShopAdapter = new SchoolNearShopAdapter();
        listContent.setAdapter(schoolNearShopAdapter);
    }

    private void initEvent() {
        // Load-more fetches the current page and appends it; refresh empties the adapter and
        // starts again at page 1.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                schoolNearShopAdapter.getData().clear();
                schoolNearShopAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });

        schoolNearShopAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The business type is compared with the string "1", so the item must carry a
                // non-null type; the business id goes to whichever screen is chosen.
                if (schoolNearShopAdapter.getItem(position).getBusinessType().equals("1")) {//1商家，其他为超市
                    ShopInfoActivity.start(mContext, schoolNearShopAdapter.getItem(position).getBusinessId());
                } else {
                    SupermarketInfoActivity.start(mContext, schoolNearShopAdapter.getItem(position).getBusinessId());
                }
            }
        });
    }

    private void loadIndex() {
        // Passes element 1 and then element 0 of LocalUtils.latLng as strings, with the page
        // number and a page size of 10. Rows are appended on the main thread and page advances,
        // for example from 1 to 2 after the first load.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .nearbyStore(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]), page, 10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseRowsSubscriber<NearbyStoreBean>(refresh) {
                            @Override
                            public void handleSuccess(List<NearbyStoreBean> data) {
                                page++;
                                schoolNearShopAdapter.addData(data);
                            }
                        })
        );
    }
}
