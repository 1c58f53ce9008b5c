/*
 * Shows the reviews of one supermarket as a paged list with a header holding the shop's overall
 * and per-category scores. onActivityCreated sets things up in a fixed order: read id, inflate and
 * bind the header, build the adapter with that header, wire refresh and load-more, then fetch the
 * score summary once. The review list itself is loaded in onResume, which empties the adapter and
 * starts from page 1. Pull-to-refresh does the same, while load-more asks for the current page.
 * Each successful page is appended and advances page by one.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.pridelia.smart.core.adapter.home.SupermarketEvaluateAdapter;
import com.pridelia.smart.core.bean.supermarket.SupermarketEvaluateBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketIntroductionBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.StarBar;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupermarketEvaluateFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView list_content;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    /**
     * Starts at 0, but onResume sets it to 1 before the first request, because evaluateAdapter
     * already exists by then.
     */
    private int page = 0;
    private String id;

    private SupermarketEvaluateAdapter evaluateAdapter = null;
   /**
    * Header inflated once in initHeaderViews and given to the adapter in initData.
    * headerViewHolder keeps its bound views so shopInfo can fill them.
    */
   private View headerView;
   private HeaderViewHolder headerViewHolder;

    @Override
    public int setContent() {
        return R.layout.fragment_supermarket_evaluate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The header must exist before initData hands it to the adapter. headerViewHolder must
        // exist before shopInfo's response fills it.
        initHeaderViews();
        initData();
        initEvent();
        // The score summary is fetched once per activity creation, not on each resume.
        shopInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the adapter exists, the list restarts at page 1. The request is made whether or not
        // the adapter is set.
        if (evaluateAdapter!=null) {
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
        // Inflated without a parent and not attached; the adapter places it as the list header.
        headerView = getLayoutInflater().inflate(R.layout.layout_shop_evaluate, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
    }
    private void initData() {
        evaluateAdapter = new SupermarketEvaluateAdapter();
        evaluateAdapter.setHeaderView(headerView);
        list_content.setAdapter(evaluateAdapter);
    }
    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page and appends, leaving earlier rows in place.
                loadEvaluateList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list and starts again at page 1.
                page = 1;
                evaluateAdapter.getData().clear();
                evaluateAdapter.notifyDataSetChanged();
                loadEvaluateList();
            }
        });
    }
    private void loadEvaluateList(){
        // Requests ten reviews for the current page and id. The call runs on the io scheduler and
        // results arrive on the main thread.
        addSubscription(SupermarketServer.Builder.getServer().supermarketEvaluate(page, 10,id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new BaseRowsSubscriber<SupermarketEvaluateBean>(refresh) {
            @Override
            public void handleSuccess(List<SupermarketEvaluateBean> rowsBeans) {
                // Advanced only on success. After page 1 loads, the next load-more asks for page
                // 2, and a failure retries the same page.
                page++;
                evaluateAdapter.addData(rowsBeans);
            }
            @Override
            public void handleFail(String msg) {
                super.handleFail(msg);
                evaluateAdapter.notifyDataSetChanged();
            }
        }));
    }
    private void shopInfo() {
        addSubscription(SupermarketServer.Builder.getServer().shopJianjie(id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new BaseObjSubscriber<SupermarketIntroductionBean>() {
            @Override
            public void handleSuccess(SupermarketIntroductionBean supermarketIntroductionBean) {
                // The star bar is set only for a non-empty score, parsed as a float; for example,
                // "4.5" gives 4.5. The text fields below are set in every case.
                if (!TextUtils.isEmpty(supermarketIntroductionBean.getSupermarketScore())) {
                    float starMark = Float.parseFloat(supermarketIntroductionBean.getSupermarketScore());
                    headerViewHolder.starBar.setStarMark(starMark);
                }
                headerViewHolder.tvShopScore.setText(supermarketIntroductionBean.getSupermarketScore());
                headerViewHolder.tvKouwei.setText(supermarketIntroductionBean.getTasteScore());
                headerViewHolder.tvBaozhuang.setText(supermarketIntroductionBean.getPackingScore());
                headerViewHolder.tvQishou.setText(supermarketIntroductionBean.getDistributorScore());
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Stores id under "id", the key initView reads back.
     */
    public static SupermarketEvaluateFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        SupermarketEvaluateFragment fragment = new SupermarketEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Holds the header's score labels and star bar, bound by ButterKnife in its constructor from
     * the header view.
     */
    class HeaderViewHolder{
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
        HeaderViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
