/*
 * Shows a paged list of supermarket businesses for the id passed to newInstance, with four sort
 * tabs above it. Every reload follows the same steps: set page back to 1, empty the adapter, then
 * call loadGoodsList. That call asks SupermarketServer for ten rows using the current page, sort
 * code, id and position from LocalUtils.latLng. A successful response appends the rows and
 * advances page, so the next load-more asks for the following page. Reloads come from onResume,
 * from a tab click, or from an Integer event of 6 on the EventBus. Views must be bound and
 * initData must have run before any of them.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.SupermarketBottomGoodsAdapter;
import com.pridelia.smart.core.bean.supermarket.SupermarketListBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupermarketBottomFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    Unbinder unbinder;

    /**
     * Next page to request. It starts at 1 and goes up only after a successful load, so after the
     * first load it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Sort code sent to the server, "0" to "3", one per tab in onViewClicked. It is kept across
     * reloads and load-more calls.
     */
    private String sort = "0";
    /**
     * Business id, read from the arguments in initView and sent with every list request.
     */
    private String id;
    SupermarketBottomGoodsAdapter goodsAdapter = null;
    @Override
    public int setContent() {
        return R.layout.fragment_preferred_takeout_bottom;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class builds from setContent's layout.
        // The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is undone in onDestroyView, since the pager rebuilds the view.
        EventBus.getDefault().register(this);
        // initView must run before initData and before any load, because it reads the id that
        // loadGoodsList sends.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Event code 6 reloads the list from the first page.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderShop(Integer code) {
        // ThreadMode.MAIN delivers this on the main thread, so the adapter is touched on the UI
        // thread here. Any other Integer value is ignored.
        if (6 == code) {
            page = 1;
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            loadGoodsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from SupermarketInfoActivity.
        // goodsAdapter is already set because onActivityCreated runs before onResume.
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        loadGoodsList();
    }

    private void initView() {
        // getArguments() holds "id" only when the fragment was built through newInstance.
        id = getArguments().getString("id");
        // Marks the first tab as selected to match the initial sort code "0".
        tvComprehensive.setSelected(true);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }
    private void initData() {
        goodsAdapter = new SupermarketBottomGoodsAdapter();
        listContent.setAdapter(goodsAdapter);
        // Pull-to-refresh is off, so the layout only triggers load-more, which requests the
        // current page without clearing the list.
        refrensh.setEnableRefresh(false);
        refrensh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadGoodsList();
            }
        });
        goodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen for the business id of the tapped row.
                // PerfectItemClickListener routes the tap to onNoDoubleClick rather than the raw
                // click.
                SupermarketInfoActivity.start(mContext,goodsAdapter.getItem(position).getBusinessId());
            }
        });
    }
    @OnClick({R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.tv_distance, R.id.tv_praise})
    public void onViewClicked(View view) {
        // Returns without doing anything when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) return;
        // Clears all four tabs so that only the clicked one ends up selected.
        tvComprehensive.setSelected(false);
        tvSalesVolume.setSelected(false);
        tvDistance.setSelected(false);
        tvPraise.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            // Each tab sets its own sort code, then reloads from page 1 with an empty list.
            case R.id.tv_comprehensive:
                sort = "0";
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadGoodsList();
                break;
            case R.id.tv_sales_volume:
                sort = "1";
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadGoodsList();
                break;
            case R.id.tv_distance:
                sort = "2";
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadGoodsList();
                break;
            case R.id.tv_praise:
                sort = "3";
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadGoodsList();
                break;
            default:
                break;
        }
    }
    private void loadGoodsList(){
        // Sends latLng[1] before latLng[0], then the page, a page size of 10, the sort code and
        // the id. The call runs on the io scheduler and results arrive on the main thread. The
        // subscriber is given the refresh layout and the activity.
        addSubscription(SupermarketServer.Builder.getServer().supermarket(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]), page, 10, sort, id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new BaseRowsSubscriber<SupermarketListBean>(refrensh,getActivity()) {
            @Override
            public void handleSuccess(List<SupermarketListBean> rowsBeans) {
                // Advanced only on success, so a failed request is retried at the same page.
                page++;
                goodsAdapter.addData(rowsBeans);
            }
            @Override
            public void handleFail(String msg) {
                super.handleFail(msg);
                // On failure the adapter is redrawn without changing its rows.
                goodsAdapter.notifyDataSetChanged();
            }
        }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. They stay null until onCreateView binds again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Stores id under "id", the key initView reads back.
     */
    public static SupermarketBottomFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        SupermarketBottomFragment fragment = new SupermarketBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
