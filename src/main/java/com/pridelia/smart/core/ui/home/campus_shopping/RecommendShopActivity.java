/*
 * Shows recommended stores in a two-column grid, fetched ten at a time from TakeoutServer using
 * the device position and a running page number. onCreate binds the views, then sets up the title
 * and layout, then the adapter, then the listeners, and only then makes the first loadIndex call;
 * initEvent attaches a listener to the adapter that initData creates, so that order matters.
 * Pull-to-refresh resets page to 1 and empties the list, while load-more reuses the current page.
 * Each successful response appends its rows and advances page. Tapping a store opens one of two
 * detail screens, chosen by its store type.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pridelia.smart.core.adapter.zh_home.SchoolGoodShopAdapter;
import com.pridelia.smart.core.bean.takeout.GoodStoreRecommendVoListBean;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendShopActivity extends BaseActivity {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Created in initData; initEvent and loadIndex both dereference it, so it must exist before
     * either runs.
     */
    private SchoolGoodShopAdapter schoolGoodShopAdapter = null;
    /**
     * Next page to request, starting at 1. It is advanced only in handleSuccess, so after pages 1
     * and 2 have loaded it holds 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_shop);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        loadIndex();
    }


    private void initViews() {
        setTitle("推荐商家");
        // Two columns, so consecutive stores sit side by side in each row.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }


    private void initData() {
        schoolGoodShopAdapter = new SchoolGoodShopAdapter();
        listContent.setAdapter(schoolGoodShopAdapter);
    }


    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing the rows before loading keeps the refreshed list
                // from keeping old pages ahead of the new page 1.
                page = 1;
                schoolGoodShopAdapter.getData().clear();
                schoolGoodShopAdapter.notifyDataSetChanged();
                loadIndex();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadIndex();
            }
        });
        schoolGoodShopAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A storeType of 1 opens ShopInfoActivity; any other value, for example 2, opens
                // SupermarketInfoActivity. Both get the item's business id.
                if (schoolGoodShopAdapter.getItem(position).getStoreType() == 1) {
                    ShopInfoActivity.start(mContext, schoolGoodShopAdapter.getItem(position).getBusinessId());
                } else {
                    SupermarketInfoActivity.start(mContext, schoolGoodShopAdapter.getItem(position).getBusinessId());

                }
            }
        });
    }

    private void loadIndex() {
        // Sends element 1 then element 0 of LocalUtils.latLng as strings, the current page and a
        // page size of 10. The request runs on the io scheduler and results arrive on the main
        // thread, where the adapter may be changed. The subscriber is handed the refresh layout.
        addSubscription(TakeoutServer.Builder.getServer()
                .goodStoreRecommend(String.valueOf(LocalUtils.latLng[1]),String.valueOf(LocalUtils.latLng[0]), page,10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<GoodStoreRecommendVoListBean>(refresh) {
                    @Override
                    public void handleSuccess(List<GoodStoreRecommendVoListBean> goodStoreRecommendVoListBeans) {
                        // No other code here changes page except the refresh reset, so a request
                        // that never reaches this line leaves the next load-more asking for the
                        // same page.
                        page++;
                        schoolGoodShopAdapter.addData(goodStoreRecommendVoListBeans);
                    }
                }));

    }
}
