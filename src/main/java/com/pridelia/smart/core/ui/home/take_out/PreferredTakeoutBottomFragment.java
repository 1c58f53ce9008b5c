/*
 * Lists the takeout shops of one category in pages of ten, sorted by one of four tabs, with
 * load-more paging and no pull-down refresh. Page 1 is requested on every onResume, on a sort tab
 * tap, and when PreferredTakeoutActivity posts the Integer 4 on EventBus. Each of these first
 * empties the adapter and resets page. loadGoodsList sends page, sort, the category id and the
 * location; its success handler appends the results and advances page. loadSeq tags page-1
 * requests, so a late answer from an older request is not mixed into the new list.
 */
package com.pridelia.smart.core.ui.home.take_out;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pridelia.smart.core.adapter.home.PreferredTakeoutBottomGoodsAdapter;
import com.pridelia.smart.core.bean.takeout.TakeoutListBean;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreferredTakeoutBottomFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    /**
     * The category id from the arguments, sent with every list request.
     */
    private String id;

    /**
     * The next page to request, starting at 1; only an accepted success advances it.
     */
    private int page = 1;

    /**
     * The tabs set it as comprehensive "0", sales volume "1", distance "2" and praise "3".
     */
    private String sort = "0";

    /**
     * Counts page-1 requests; a response from an older one is dropped.
     */
    private int loadSeq = 0;

    PreferredTakeoutBottomGoodsAdapter goodsAdapter = null;

    /**
     * The id goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment, and initView reads it from there.
     */
    public static PreferredTakeoutBottomFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        PreferredTakeoutBottomFragment fragment = new PreferredTakeoutBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderShop(Integer code) {
        // Only 4 triggers a reload; any other Integer posted on the bus is ignored.
        if (4 == code) {
            page = 1;
            goodsAdapter.getData().clear();
            loadGoodsList();
        }
    }


    @Override
    public int setContent() {
        return R.layout.fragment_preferred_takeout_bottom;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers before initData; the adapter that orderShop uses is created just after.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated makes no request, so the first load of the list happens here. Every
        // later resume also restarts from page 1.
        if (goodsAdapter != null) {
            goodsAdapter.getData().clear();
        }
        page = 1;
        loadGoodsList();
    }

    private void initView() {
        id = getArguments().getString("id");
        tvComprehensive.setSelected(true);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        goodsAdapter = new PreferredTakeoutBottomGoodsAdapter();
        listContent.setAdapter(goodsAdapter);
        // Each load-more request asks for the current page, which the previous success already
        // advanced.
        refrensh.setEnableRefresh(false);
        refrensh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGoodsList();
            }
        });
        goodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // These items open the shop by businessId, not takeoutId.
                ShopInfoActivity.start(mContext, goodsAdapter.getItem(position).getBusinessId());
            }
        });
    }

    @OnClick({R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.tv_distance, R.id.tv_praise})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // All four tabs are cleared and then the tapped one is marked, so exactly one stays
        // selected.
        tvComprehensive.setSelected(false);
        tvSalesVolume.setSelected(false);
        tvDistance.setSelected(false);
        tvPraise.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                sort = "0";
                page = 1;
                goodsAdapter.getData().clear();
                loadGoodsList();
                break;
            case R.id.tv_sales_volume:
                sort = "1";
                page = 1;
                goodsAdapter.getData().clear();
                loadGoodsList();
                break;
            case R.id.tv_distance:
                sort = "2";
                page = 1;
                goodsAdapter.getData().clear();
                loadGoodsList();
                break;
            case R.id.tv_praise:
                sort = "3";
                page = 1;
                goodsAdapter.getData().clear();
                loadGoodsList();
                break;
        }
    }

    private void loadGoodsList() {
        // Example: a sort tap starts page 1 with seq 1, and a second tap starts one with seq 2.
        // When the first answer arrives, loadSeq is 2, so it is dropped. A load-more reuses the
        // current loadSeq, so its answer is also dropped if a page-1 request starts meanwhile.
        final int seq = page == 1 ? ++loadSeq : loadSeq;
        // The callers clear the data without notifying, so this redraws the emptied list before
        // the request.
        if (page == 1 && goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
        addSubscription(TakeoutServer.Builder.getServer()
                .takeoutList(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]), page, 10, sort, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseRowsSubscriber<TakeoutListBean>(refrensh, getActivity()) {
                    @Override
                    public void handleSuccess(List<TakeoutListBean> result) {
                        // Stale answers change neither page nor the list.
                        if (seq != loadSeq) {
                            return;
                        }
                        page++;
                        goodsAdapter.addData(result);
                    }


                    @Override
                    public void handleFail(String message) {
                        super.handleFail(message);
                        // This redraw keeps the list in step with its data even when the
                        // request fails.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
