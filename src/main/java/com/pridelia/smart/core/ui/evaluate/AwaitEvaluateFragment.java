/*
 * Shows the orders still waiting for an evaluation as a paged list and opens the matching
 * evaluation screen for a tapped order. Views are bound in onCreateView. onActivityCreated then
 * sets the layout manager, adapter and listeners. onResume clears the list and loads page 1, so
 * every return to the fragment, such as coming back from an evaluation screen, reloads from the
 * server. The page counter is shared by resume, refresh, load-more and the success callback.
 */
package com.pridelia.smart.core.ui.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.me.AwaitEvaluateAdapter;
import com.pridelia.smart.core.bean.main.ToBeEvaluatedBean;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.ShopEvaluateOrderActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwaitEvaluateFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    private String id = null;
     AwaitEvaluateAdapter awaitEvaluateAdapter = null;
    /**
     * Next page to request. It is reset to 1 on resume or refresh and raised by one after each
     * successful page.
     */
    private int page = 1;

    public static AwaitEvaluateFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        AwaitEvaluateFragment fragment = new AwaitEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // The bound fields stay null until this line runs, so initView and initData, which use
        // them, must come after it.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // The adapter is created in initData from onActivityCreated, which runs before onResume,
        // so it already exists at this point.
        awaitEvaluateAdapter.getData().clear();
        awaitEvaluateAdapter.notifyDataSetChanged();
        loadEvaluate();
    }

    private void initView() {
        id = getArguments().getString("id");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        awaitEvaluateAdapter = new AwaitEvaluateAdapter();
        listContent.setAdapter(awaitEvaluateAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadEvaluate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page and clearing the rows before loading keeps old rows from sitting
                // ahead of the refreshed page 1.
                page = 1;
                awaitEvaluateAdapter.getData().clear();
                awaitEvaluateAdapter.notifyDataSetChanged();
                loadEvaluate();
            }
        });

        awaitEvaluateAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_btn2){
                    //评价订单
                    if (awaitEvaluateAdapter.getItem(position).getBusinessType().equals("supermarket")){
                        ShopEvaluateOrderActivity.start(mContext,awaitEvaluateAdapter.getItem(position).getOrderId());
                    }else {
                        EvaluateOrderActivity.start(mContext,awaitEvaluateAdapter.getItem(position).getOrderId());
                    }
                }
            }
        });
    }

    /**
     * 加载待评价列表
     */
    private void loadEvaluate(){
           addSubscription(TakeoutServer.Builder.getServer().getToBeEvaluated(page,10).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new BaseRowsSubscriber<ToBeEvaluatedBean>(refresh) {
                   @Override
                   public void handleSuccess(List<ToBeEvaluatedBean> data) {
                       // For example, the first success moves page from 1 to 2, so the next
                       // load-more requests page 2 with size 10; only a success raises the
                       // counter.
                       page++;
                       awaitEvaluateAdapter.addData(data);

                   }
               }));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        // Returns the layout resource that holds the refresh layout and list looked up by the
        // binding.
        return R.layout.fragment_await_evaluate;
    }
}
