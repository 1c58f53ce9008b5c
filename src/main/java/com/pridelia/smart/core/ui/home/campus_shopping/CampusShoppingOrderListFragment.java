/*
 * Shows a paged list of campus shopping orders, filtered by one status, and turns each row's
 * buttons into order actions. The status passed to newInstance goes through the fragment arguments
 * into every orderList request. The page counter and the adapter's rows are shared by resume,
 * pull-to-refresh and load-more, and each request adds up to ten rows. Row buttons pick an action
 * from the item's numeric order status: cancel or delete on the server and drop the row, open the
 * pay, evaluate or detail screens, dial a phone, or reorder, which chains oneMoreOrder into
 * payGoods before opening the place-order screen.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.CampusShoppingOrderListAdapter;
import com.pridelia.smart.core.bean.takeout.OrderListBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.OrderInfoActivity;
import com.pridelia.smart.core.ui.order.PayOrderActivity;
import com.pridelia.smart.core.ui.order.PlaceOrderActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxDeviceTool;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CampusShoppingOrderListFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which clears
     * the bound view fields.
     */
    Unbinder unbinder;

    private CampusShoppingOrderListAdapter shoppingOrderListAdapter = null;
    /**
     * Next page number to request. It starts at 1, is reset to 1 on resume and pull-to-refresh,
     * and grows by one only after a successful load, so a failed request asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request, read from the arguments in initView; it is null
     * when newInstance was given null.
     */
    private String orderStatus = null;

    /**
     * Stores the status filter under the "orderStatus" argument key, so the value is still
     * available when the fragment is re-created from its arguments.
     */
    public static CampusShoppingOrderListFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString("orderStatus", orderStatus);
        CampusShoppingOrderListFragment fragment = new CampusShoppingOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the shown rows and reloads from page 1, so returning from the pay,
        // evaluate or detail screens shows the list as the server now returns it.
        if (shoppingOrderListAdapter != null) {
            shoppingOrderListAdapter.getData().clear();
            shoppingOrderListAdapter.notifyDataSetChanged();
        }
        page = 1;
        loadOrderList();
    }

    private void initView() {
        orderStatus = getArguments().getString("orderStatus");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        shoppingOrderListAdapter = new CampusShoppingOrderListAdapter();
        listContent.setAdapter(shoppingOrderListAdapter);
    }

    private void initEvent() {
        // Button clicks are dispatched first by view id and then by the row's order status; a
        // status that matches no branch leaves the click without effect.
        shoppingOrderListAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_btn1://取消、评价或删除订单
                        // Status 1 asks for confirmation before cancelling; the row position is
                        // captured so the success callback can remove that row.
                        if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 1) {
                            new ZQAlertView(mContext)
                                    .setText("您确定取消订单吗？")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            cancelOrder(shoppingOrderListAdapter.getItem(position).getId(), position);
                                        }
                                    })
                                    .show();
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 3) {//评价
                            EvaluateOrderActivity.start(mContext, shoppingOrderListAdapter.getItem(position).getId());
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
                    case R.id.tv_btn2://立即支付、再来一单、联系商家或骑手
                        // Status 1 opens the pay screen with the order id, the actual amount and
                        // the remaining payment time copied into a SendOrderBean.
                        if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 1) {
                            SendOrderBean orderRequest = new SendOrderBean();
                            orderRequest.setOrderId(shoppingOrderListAdapter.getItem(position).getId());
                            orderRequest.setPayMoney(shoppingOrderListAdapter.getItem(position).getActualMoney());
                            orderRequest.setPayRemainingTime(shoppingOrderListAdapter.getItem(position).getRemainingPaymentTime());
                            PayOrderActivity.start(mContext, orderRequest);
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 4
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 6
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 3
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 7
                                || shoppingOrderListAdapter.getItem(position).getOrderStatus() == 8) {//再来一单订单
                            oneMoreOrder(shoppingOrderListAdapter.getItem(position).getId(), shoppingOrderListAdapter.getItem(position).getStoreId());
                        } else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 5
                                ||shoppingOrderListAdapter.getItem(position).getOrderStatus() == 9
                                ||shoppingOrderListAdapter.getItem(position).getOrderStatus() == 2) {//呼叫商家
                            RxDeviceTool.dial(mContext, shoppingOrderListAdapter.getItem(position).getStorePhone());
                        }else if (shoppingOrderListAdapter.getItem(position).getOrderStatus() == 10) {//呼叫骑手
                            RxDeviceTool.dial(mContext, shoppingOrderListAdapter.getItem(position).getHorsemanPhone());
                        }
                        break;
                }
            }
        });
        shoppingOrderListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the order detail screen with both the order id and the whole list item.
                OrderInfoActivity.start(mContext, shoppingOrderListAdapter.getItem(position).getId(), shoppingOrderListAdapter.getItem(position));//跳转到订单详情页
            }
        });
        // Load-more requests the current page and appends it to the shown rows; refresh empties
        // the adapter and restarts from page 1.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                shoppingOrderListAdapter.getData().clear();
                shoppingOrderListAdapter.notifyDataSetChanged();
                loadOrderList();
            }
        });
    }


    private void loadOrderList() {
        // Requests ten orders for the current page and status on an io thread and handles the
        // result on the main thread. On success the page counter advances and the rows are
        // appended; for example, after the first load page is 2, so the next load-more requests
        // page 2 with size 10.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .orderList(page, 10, orderStatus)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseRowsSubscriber<OrderListBean>(refresh,getActivity()) {
                            @Override
                            public void handleSuccess(List<OrderListBean> data) {
                                page++;
                                shoppingOrderListAdapter.addData(data);
                            }
                        })
        );
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderId, final int position) {
        // Asks the server to cancel the order. On success it shows a toast and removes the row at
        // the position captured when the button was tapped, without reloading the list.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .cancelOrder(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<Object>(mContext) {
                            @Override
                            public void handleSuccess(Object data) {
                                ToastUtils.showLongSafe("取消成功");
                                shoppingOrderListAdapter.remove(position);
                            }
                        })
        );
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderId, final int position) {
        // Same flow as cancelling but through studentDeleteOrder, removing the row at the captured
        // position on success.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .studentDeleteOrder(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<Object>(mContext) {
                            @Override
                            public void handleSuccess(Object data) {
                                ToastUtils.showLongSafe("删除成功");
                                shoppingOrderListAdapter.remove(position);
                            }
                        })
        );
    }


    /**
     * 再来一单
     */
    private void oneMoreOrder(String orderId, final String shopId) {
        // Asks the server to reorder. The returned data is not read; success only triggers
        // payGoods with the store id captured from the clicked row.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .oneMoreOrder(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                            @Override
                            public void handleSuccess(SendOrderDataBean data) {
                                payGoods(shopId);
                            }
                        })
        );
    }

    /**
     * 订单支付数据
     */
    private void payGoods(final String shopId) {
        // Builds the request whose takeoutId is the store id, so the order data fetched next
        // belongs to that store.
        TakeoutServer.SendOrderData sendOrderData = new TakeoutServer.SendOrderData();
        sendOrderData.takeoutId = shopId;
        // observeOn comes before subscribeOn here, but RxJava applies subscribeOn to the whole
        // chain wherever it sits. The request therefore still runs on an io thread, and the result
        // arrives on the main thread, where the place-order screen starts with the data and the
        // store id.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .getSendOrderData(sendOrderData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                            @Override
                            public void handleSuccess(SendOrderDataBean data) {//跳转到订单提交页面
                                PlaceOrderActivity.start(CampusShoppingOrderListFragment.this.mContext, data, shopId);
                            }
                        })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and sets refresh and listContent to null; a second unbind
        // would throw.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_campus_shopping_order_list;
    }
}
