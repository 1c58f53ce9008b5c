/*
 * Shows the orders the user has already evaluated as a paged list with pull-to-refresh and
 * load-more. Views are bound in onCreateView, the adapter and listeners are created in
 * onActivityCreated, and each onResume clears the rows and fetches page 1 again. The page counter
 * is shared by resume, refresh, load-more and the success callback, which appends rows and
 * advances it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.me.FulfilEvaluateAdapter;
import com.pridelia.smart.core.bean.main.AlreadyEvaluatedBean;
import com.pridelia.smart.http.server.TakeoutServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FulfilEvaluateFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Set by ButterKnife.bind and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    private String id = null;
    private FulfilEvaluateAdapter fulfilEvaluateAdapter = null;
    /**
     * Next page to fetch. It goes back to 1 on resume and refresh and rises by one after each page
     * that arrives.
     */
    private int page = 1;

    public static FulfilEvaluateFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        FulfilEvaluateFragment fragment = new FulfilEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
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
        // This needs the adapter made in initData, which onActivityCreated runs before the first
        // onResume.
        fulfilEvaluateAdapter.getData().clear();
        fulfilEvaluateAdapter.notifyDataSetChanged();
        loadEvaluate();
    }

    private void initView() {
        id = getArguments().getString("id");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        fulfilEvaluateAdapter = new FulfilEvaluateAdapter();
        listContent.setAdapter(fulfilEvaluateAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadEvaluate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Order matters here: page and rows are reset before the request, so the refreshed
                // first page is not appended after old rows.
                page = 1;
                fulfilEvaluateAdapter.getData().clear();
                fulfilEvaluateAdapter.notifyDataSetChanged();
                loadEvaluate();
            }
        });
    }

    /**
     * 加载已评价列表
     */
    private void loadEvaluate(){
           addSubscription(TakeoutServer.Builder.getServer().getAlreadyEvaluated(page,10).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new BaseRowsSubscriber<AlreadyEvaluatedBean>(refresh) {
                   @Override
                   public void handleSuccess(List<AlreadyEvaluatedBean> data) {
                       // For example, with page at 2, a success shows page 2's rows after page 1's
                       // and sets page to 3; only a successful page raises the counter.
                       page++;
                       fulfilEvaluateAdapter.addData(data);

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
        // Returns the layout resource that holds the refresh layout and list found by the binding.
        return R.layout.fragment_fulfil_evaluate;
    }
}
