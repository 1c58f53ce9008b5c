/*
 * Shows one page-by-page list of supermarket orders, filtered by the order status given to
 * newInstance, and turns taps on each row into server calls or new screens. Setup runs in order:
 * views are bound, the status is read, the adapter is created and the listeners are attached. Each
 * resume, pull-to-refresh and load-more goes through loadOrderList, which appends the rows it gets
 * back and advances the shared page counter. Cancel and delete remove the tapped row by position
 * once the server succeeds. "One more order" chains two requests before it opens the place-order
 * screen.
 */
package com.pridelia.smart.core.ui.order.supermarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.supermarket.SupermarketOrderListAdapter;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketOrderListBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.ui.home.supermarket.ShopOrderInfoActivity;
import com.pridelia.smart.core.ui.order.ShopPayOrderActivity;
import com.pridelia.smart.core.ui.order.ShopPlaceOrderActivity;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxDeviceTool;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupermarketOrderFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Null until initData runs from onActivityCreated, and every listener in initEvent depends on
     * it.
     */
    private SupermarketOrderListAdapter shoppingOrderListAdapter = null;
    /**
     * One-based number of the next page to request; it only moves forward after a successful load
     * and goes back to 1 on resume or refresh.
     */
    private int page = 1;
    /**
     * Sent with every list request as the server-side filter; read from the arguments in initView.
     */
    private String orderStatus = null;

    /**
     * The "orderStatus" key must match the one initView reads; a fragment made any other way has
     * no arguments to read.
     */
    public static SupermarketOrderFragment newInstance(String orderStatus) {
        Bundle arguments = new Bundle();
        arguments.putString("orderStatus", orderStatus);
        SupermarketOrderFragment fragment = new SupermarketOrderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }



    @Override
    public int setContent() {
        return R.layout.fragment_supermarket_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to run after the view exists, because refresh and listContent stay null
        // until this call assigns them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initEvent, which sets listeners on the adapter that initData
        // creates.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the old rows before reloading from page 1, so a resume does not add page 1 again
        // below rows already shown; the check skips clearing while no adapter exists.
        if (shoppingOrderListAdapter != null) {
            shoppingOrderListAdapter.getData().clear();
            shoppingOrderListAdapter.notifyDataSetChanged();
        }
        page = 1;
        // The first load of the list happens here rather than in onActivityCreated, since a resume
        // always follows activity creation.
        loadOrderList();
    }


    private void initView() {
        // Needs the arguments Bundle set by newInstance.
        orderStatus = getArguments().getString("orderStatus");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        shoppingOrderListAdapter = new SupermarketOrderListAdapter();
        listContent.setAdapter(shoppingOrderListAdapter);

    }

    private void initEvent() {
        shoppingOrderListAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each button's action depends on the row's orderStatus; a status not listed in a
                // branch does nothing.
                switch (view.getId()) {
                    case R.id.tv_btn1://取消、去评价、删除
                        // Status 1 asks to confirm and then cancels, 3 opens the evaluation
                        // screen, and 4, 6, 7 or 8 ask to confirm and then delete.
                        if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 1) {//未支付
                            new ZQAlertView(mContext)
                                    .setText("您确定取消订单吗？")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {

                                            // Uses the position from the moment of the tap, both
                                            // here after confirmation and again when the server
                                            // replies.
                                            cancelOrder(shoppingOrderListAdapter.getItem(position).getId(), position);
                                        }
                                    })
                                    .show();
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 3) {
                            ShopEvaluateOrderActivity.start(mContext, shoppingOrderListAdapter.getItem(position).getId());
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 4
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 6
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 7
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 8) {
                            new ZQAlertView(mContext)
                                    .setText("您确定删除订单吗？")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {

                                            deleteOrder(shoppingOrderListAdapter.getItem(position).getId(), position);
                                        }
                                    })
                                    .show();
                        }
                        break;
                    case R.id.tv_btn2://去支付、再来一单、联系商家、联系骑手
                        // Status 1 opens payment, 3, 4, 6, 7 or 8 reorder, 2, 5 or 9 dial the
                        // store, and 10 dials the horseman phone.
                        if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 1) {
                            // 待付款
                            SendOrderBean sendOrderBean = new SendOrderBean();
                            // The payment screen gets only the id, the actual amount and the
                            // remaining payment time, taken from the row.
                            sendOrderBean.setOrderId(shoppingOrderListAdapter.getItem(position).getId());
                            sendOrderBean.setPayMoney(shoppingOrderListAdapter.getItem(position).getActualMoney());
                            sendOrderBean.setPayRemainingTime(shoppingOrderListAdapter.getItem(position).getRemainingPaymentTime());
                            ShopPayOrderActivity.start(mContext, sendOrderBean);
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 4
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 6
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 3
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 7
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 8) {
                            // The store id is passed through so payGoods can fetch order data for
                            // that store after the reorder call succeeds.
                            oneMoreOrder(shoppingOrderListAdapter.getItem(position).getId(),shoppingOrderListAdapter.getItem(position).getStoreId());
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 5
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 2
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 9) {
                            RxDeviceTool.dial(mContext, shoppingOrderListAdapter.getItem(position).getStorePhone());
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 10) {
                            RxDeviceTool.dial(mContext, shoppingOrderListAdapter.getItem(position).getHorsemanPhone());
                        }
                        break;
                }
            }
        });
        shoppingOrderListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes both the order id and the whole row bean to the detail screen.
                ShopOrderInfoActivity.start(mContext, shoppingOrderListAdapter.getItem(position).getId(), shoppingOrderListAdapter.getItem(position));
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Does not reset page, so it requests the page after the last one loaded.
                loadOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets page and empties the list before loading, so page 1 replaces the rows
                // instead of being added after them.
                page = 1;
                shoppingOrderListAdapter.getData().clear();
                shoppingOrderListAdapter.notifyDataSetChanged();
                loadOrderList();
            }
        });
    }

    private void loadOrderList() {

        // Requests 10 rows of the current page with the status filter; the call runs on the io
        // scheduler and the result comes back on the main thread, and the subscription is handed
        // to the base fragment through addSubscription.
        addSubscription(SupermarketServer.Builder.getServer().orderList(page, 10, orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<SupermarketOrderListBean>(refresh, getActivity()) {

                    @Override
                    public void handleSuccess(List<SupermarketOrderListBean> supermarketOrderListBeans) {
                        // The page advances only on success, so after a failed load a load-more
                        // asks for the same page again. Example: page 1 succeeds with 10 rows,
                        // page becomes 2, and the next load-more asks for page 2.
                        shoppingOrderListAdapter.addData(supermarketOrderListBeans);
                        page++;
                    }
                }));

    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderId, final int position) {
        addSubscription(SupermarketServer.Builder.getServer().cancelOrder(orderId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        ToastUtils.showLongSafe("取消成功");
                        // Removes by the captured position, so it expects the row to still be at
                        // the index it had when it was tapped.
                        shoppingOrderListAdapter.remove(position);
                    }
                }));
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderId, final int position) {
        // Works like cancelOrder but calls studentDeleteOrder.
        addSubscription(SupermarketServer.Builder.getServer().studentDeleteOrder(orderId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        ToastUtils.showLongSafe("删除成功");
                        shoppingOrderListAdapter.remove(position);
                    }
                }));
    }

    private void oneMoreOrder(String orderId,String shopId) {
        // The returned SendOrderDataBean is ignored; success only triggers the second request in
        // payGoods.
        addSubscription(SupermarketServer.Builder.getServer().oneMoreOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderDataBean sendOrderDataBean) {
                        payGoods(shopId);
                    }
                }));
    }

    private void payGoods(String shopId){
        // Only supermarketId is filled in on the request object.
        SupermarketServer.SendOrderData orderData = new SupermarketServer.SendOrderData();
        orderData.supermarketId = shopId;
        // subscribeOn affects the whole chain wherever it appears, so the request still runs on io
        // and the result arrives on the main thread.
        addSubscription(SupermarketServer.Builder.getServer().getSendOrderData(orderData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopSendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(ShopSendOrderDataBean shopSendOrderDataBean) {
                        // Opens the place-order screen with the fetched data and the same store
                        // id.
                        ShopPlaceOrderActivity.start(mContext, shopSendOrderDataBean,shopId);
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the refresh and listContent fields are null until the view is bound again.
        unbinder.unbind();
    }
}
