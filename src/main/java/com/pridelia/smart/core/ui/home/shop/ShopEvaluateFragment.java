/*
 * Shows a shop's customer reviews as a paged list topped by a header with the shop's overall
 * score, a star bar and three sub-scores. The fragment takes the shop id from its arguments and
 * binds its views in onCreateView. In onActivityCreated it builds the header, adapter and
 * listeners, then fetches the shop scores. The review list reloads from page 1 on every resume and
 * on pull-to-refresh, and load-more asks for the next page. Both requests are keyed by the shop
 * id, and the bindings are released in onDestroyView.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.ShopEvaluateAdapter;
import com.pridelia.smart.core.bean.takeout.EvaluateListBean;
import com.pridelia.smart.core.bean.takeout.TakeoutInfoBean;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.StarBar;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopEvaluateFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView list_content;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Held from onCreateView so onDestroyView can release the bindings of this fragment's own
     * views.
     */
    Unbinder unbinder;

    private View headerView;
    private HeaderViewHolder headerViewHolder;
    /**
     * Shop id read from the arguments; both requests below pass it.
     */
    private String id;
    /**
     * Next review page to request: set to 1 before each full reload and advanced only by a
     * successful response.
     */
    private int page = 0;

    private ShopEvaluateAdapter evaluateAdapter = null;

    /**
     * Build the fragment through this method, since initView reads the "id" argument that it
     * stores.
     */
    public static ShopEvaluateFragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        bundle.putString("id", param1);
        ShopEvaluateFragment fragment = new ShopEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView sets the id used by shopInfo, and initHeaderViews must create
        // the header before initData hands it to the adapter.
        initView();
        initHeaderViews();
        initData();
        initEvent();
        shopInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists once onActivityCreated has run; clearing here makes each resume start
        // the list from page 1 instead of appending the same reviews again.
        if (evaluateAdapter != null) {
            page = 1;
            evaluateAdapter.getData().clear();
            evaluateAdapter.notifyDataSetChanged();
        }
        loadEvaluateList();
    }

    private void initView() {
        id = getArguments().getString("id");
        list_content.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initHeaderViews() {
        // Inflated without a parent; the adapter then shows it above the reviews.
        headerView = getLayoutInflater().inflate(R.layout.layout_shop_evaluate, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
    }

    private void initData() {
        evaluateAdapter = new ShopEvaluateAdapter();
        evaluateAdapter.setHeaderView(headerView);
        list_content.setAdapter(evaluateAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more uses the page value the previous success advanced to; after a failure
                // the same page is requested again.
                loadEvaluateList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request makes the first page replace the old reviews.
                page = 1;
                evaluateAdapter.getData().clear();
                evaluateAdapter.notifyDataSetChanged();
                loadEvaluateList();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void loadEvaluateList() {
        // Asks for ten reviews of this shop. Example: after a resume page is 1, so a success
        // appends up to ten rows and sets page to 2 for the next load-more.
        addSubscription(TakeoutServer.Builder.getServer().takeoutEvaluate(page, 10, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseRowsSubscriber<EvaluateListBean>(refresh) {
                    @Override
                    public void handleSuccess(List<EvaluateListBean> list) {
                        page++;
                        evaluateAdapter.addData(list);
                    }

                    @Override
                    public void handleFail(String errorMsg) {
                        super.handleFail(errorMsg);
                        // After the base failure handling, the list is redrawn so it matches the
                        // current data even though nothing was added.
                        evaluateAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 获取商家信息
     */
    private void shopInfo() {
        addSubscription(TakeoutServer.Builder.getServer().takeoutIntroduction(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<TakeoutInfoBean>() {
                    @Override
                    public void handleSuccess(TakeoutInfoBean takeoutInfoBean) {
                        // The star bar is set only when the store score text is non-empty; a value
                        // such as "4.5" becomes a mark of 4.5. The score texts below are set
                        // either way.
                        if (!TextUtils.isEmpty(takeoutInfoBean.getStoreScore())) {
                            float spp = Float.parseFloat(takeoutInfoBean.getStoreScore());
                            headerViewHolder.starBar.setStarMark(spp);
                        }
                        headerViewHolder.tvShopScore.setText(takeoutInfoBean.getStoreScore());
                        headerViewHolder.tvKouwei.setText(takeoutInfoBean.getTasteScore());
                        headerViewHolder.tvBaozhuang.setText(takeoutInfoBean.getPackingScore());
                        headerViewHolder.tvQishou.setText(takeoutInfoBean.getDistributorScore());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fragment's view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_shop_evaluate;
    }

    /**
     * Holds the header's score views; its constructor binds them to the inflated header view.
     */
    class HeaderViewHolder {
        @BindView(R.id.tv_shop_score)
        TextView tvShopScore;
        @BindView(R.id.tv_baozhuang)
        TextView tvBaozhuang;
        @BindView(R.id.tv_kouwei)
        TextView tvKouwei;
        @BindView(R.id.tv_qishou)
        TextView tvQishou;
        @BindView(R.id.star_bar)
        StarBar starBar;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
