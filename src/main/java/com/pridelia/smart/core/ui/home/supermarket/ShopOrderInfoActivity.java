/*
 * Shows the details of one supermarket order. It reads an order id and a list item from the
 * launching intent, fetches the order detail from the supermarket server on every resume, and
 * fills the goods list, fee lines, discount list and order facts from the response. The last
 * loaded detail is kept in infoBean, and the click handlers read phone numbers, status and ids
 * from it, so they act on whatever the most recent load returned. The numeric order status decides
 * which action buttons and which of the order or refund panels are visible. Reordering chains two
 * requests, reorder and then checkout data, before opening the place-order screen, and tapping the
 * status text loads the delivery flow records into a tracking dialog.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.home.PlaceOrderYouHuiAdapter;
import com.pridelia.smart.core.adapter.supermarket.ShopOrderInfoGoodsAdapter;
import com.pridelia.smart.core.bean.supermarket.ShopOrderInfoBean;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketOrderListBean;
import com.pridelia.smart.core.bean.takeout.OrderFlowRecordBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.ui.order.ShopPlaceOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.ShopEvaluateOrderActivity;
import com.pridelia.smart.core.ui.refund.shop.ShopApplyRefundActivity;
import com.pridelia.smart.core.ui.refund.shop.ShopRefundProgressActivity;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.dialog.OrderTrackingDialog;
import com.vondear.rxtool.RxDeviceTool;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The views bound below are filled only by the detail request's success handler; until that
 * handler runs they show whatever the layout defines.
 */
public class ShopOrderInfoActivity extends BaseActivity {

    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_baozhuangfei)
    TextView tvBaozhuangfei;
    @BindView(R.id.tv_beisongfei)
    TextView tvBeisongfei;
    @BindView(R.id.tv_youhui_price)
    TextView tvYouhuiPrice;
    @BindView(R.id.tv_xiaoji_price)
    TextView tvXiaojiPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_order_on)
    TextView tvOrderOn;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_qishou_name)
    TextView tvQishouName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.list_youhui)
    RecyclerView listYouhui;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_lianxiqishou)
    TextView tvLianxiqishou;
    @BindView(R.id.tv_lianxikefu)
    TextView tvLianxikefu;
    @BindView(R.id.tv_liansishangjia)
    TextView tvLiansishangjia;
    @BindView(R.id.tv_zailaiyidan)
    TextView tvZailaiyidan;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_content)
    TextView tvRefundContent;
    @BindView(R.id.tv_refund_shop_phone)
    TextView tvRefundShopPhone;

    /**
     * Holds the goods rows of the order; rows are appended by each load and cleared in onResume.
     */
    ShopOrderInfoGoodsAdapter orderInfoGoodsAdapter = null;
    private PlaceOrderYouHuiAdapter huiAdapter = null;
    /**
     * Set from the intent extra in initView and used as the key for the detail, evaluation, refund
     * and flow-record requests.
     */
    private String order_id = "";
    /**
     * Stays null until the first detail response arrives, so the click handlers that read it
     * depend on a load having finished.
     */
    private ShopOrderInfoBean infoBean = null;
    /**
     * The list item passed in by start; only its store name is shown, because the detail response
     * does not supply it here.
     */
    private SupermarketOrderListBean bean = null;

    /**
     * The order matters: views must be bound before initView touches them, initView must read
     * order_id before any request, and initData must create the adapters before onResume calls
     * loadOrderList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    /**
     * Loading here rather than in onCreate refreshes the order whenever the user comes back, for
     * example from the refund or evaluation screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both adapters are emptied first because the success handler appends with addData;
        // without the clear, every resume would add the same goods and discount rows again.
        if (huiAdapter != null) {
            huiAdapter.getData().clear();
            huiAdapter.notifyDataSetChanged();
        }
        if (orderInfoGoodsAdapter != null) {
            orderInfoGoodsAdapter.getData().clear();
            orderInfoGoodsAdapter.notifyDataSetChanged();
        }
        loadOrderList();
    }

    /**
     * The list item travels as a Serializable extra under "bean" and is read back with
     * getSerializableExtra in initView, so the key strings here and there must match.
     */
    public static void start(Context from, String order_id, SupermarketOrderListBean bean) {
        Intent mIntent = new Intent(from, ShopOrderInfoActivity.class);
        mIntent.putExtra("order_id", order_id);
        mIntent.putExtra("bean", bean);
        from.startActivity(mIntent);
    }

    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        bean = (SupermarketOrderListBean) getIntent().getSerializableExtra("bean");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listYouhui.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Each adapter starts empty; data only arrives through loadOrderList.
     */
    private void initData() {
        orderInfoGoodsAdapter = new ShopOrderInfoGoodsAdapter();
        listContent.setAdapter(orderInfoGoodsAdapter);
        huiAdapter = new PlaceOrderYouHuiAdapter();
        listYouhui.setAdapter(huiAdapter);
    }

    private void initEvent() {
        // Tapping the status text opens the delivery progress instead of changing anything on this
        // screen; PerfectClickListener is used for its onNoDoubleClick callback.
        tvOrderStatus.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loadData();

            }
        });
        ivBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLiansishangjia.setOnClickListener(new PerfectClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            protected void onNoDoubleClick(View v) {
                RxDeviceTool.dial(mContext, infoBean.getBusinessPhone());
            }
        });
        // Unlike the other dial handlers, this one checks infoBean first, so a tap before the
        // detail has loaded does nothing.
        tvLianxikefu.setOnClickListener(new PerfectClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            protected void onNoDoubleClick(View v) {
                if (infoBean != null) {
                    RxDeviceTool.dial(mContext, infoBean.getCustomerServicePhone());
                }
            }
        });
        tvZailaiyidan.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // These are the same five statuses (3, 4, 6, 7, 8) for which the success handler
                // makes this button visible, so the check repeats the visibility rule at click
                // time.
                if (infoBean.getOrderStatus() == 3 ||
                        infoBean.getOrderStatus() == 4 ||
                        infoBean.getOrderStatus() == 6 ||
                        infoBean.getOrderStatus() == 7 ||
                        infoBean.getOrderStatus() == 8) {
                    oneMoreOrder(infoBean.getOrderId(), infoBean.getBusinessId());
                }
            }
        });
        tvPingjia.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Evaluation only opens for status 3, the state in which the switch shows this
                // button.
                if (infoBean.getOrderStatus() == 3) {
                    ShopEvaluateOrderActivity.start(mContext, order_id);
                }
            }
        });
        // The visibility of llBottom is the only state of this toggle: a visible section is hidden
        // and gets the expand icon and label, a hidden one is shown and gets the collapse icon and
        // label.
        llZhankai.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (llBottom.getVisibility() == View.VISIBLE) {
                    llBottom.setVisibility(View.GONE);
                    ivZhankai.setImageResource(R.drawable.wenxian_zhankai);
                    tvZhankai.setText("展开");
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    ivZhankai.setImageResource(R.drawable.wenxian_shouqi);
                    tvZhankai.setText("收起");
                }
            }
        });
        // Starts the refund request screen for this order; when the user returns, onResume reloads
        // the detail so the new status is shown.
        tvRefund.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShopApplyRefundActivity.start(mContext, order_id);
            }
        });
        tvLianxiqishou.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RxDeviceTool.dial(mContext, infoBean.getHorsemanPhone());
            }
        });
        tvRefundShopPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RxDeviceTool.dial(mContext, infoBean.getBusinessPhone());
            }
        });
        // Tapping the refund status opens the refund progress screen for the same order id.
        tvRefundStatus.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShopRefundProgressActivity.start(mContext, order_id);
            }
        });

    }

    //超市订单详情
    private void loadOrderList() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which the handler needs because it writes to views directly.
        addSubscription(SupermarketServer.Builder.getServer()
                .orderInfo(order_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopOrderInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(ShopOrderInfoBean bean) {
                        // Stored before any view is filled, so the status checks below and the
                        // later click handlers read this same response.
                        infoBean = bean;
                        tvOrderStatus.setText(bean.getOrderStatusStr());
                        // ShopOrderInfoActivity.this.bean is needed because the handler's
                        // parameter, also named bean, hides the field.
                        tvShopName.setText(ShopOrderInfoActivity.this.bean.getStoreName());
                        orderInfoGoodsAdapter.addData(bean.getShoppingCartDetailsVoList());
                        // The currency sign is prepended by string concatenation, so a packing fee
                        // of 2.5 shows as ￥2.5; the discount and pay amounts below are shown
                        // without it.
                        tvBaozhuangfei.setText("￥" + bean.getPackingFee());
                        tvBeisongfei.setText("￥" + bean.getDistributionFee());
                        tvYouhuiPrice.setText(bean.getDiscountAmountMoney());
                        tvXiaojiPrice.setText(bean.getPayMoney());
                        // Address and receiver details are joined with a line break, so the view
                        // shows them on two lines.
                        tvAddress.setText(bean.getReceivingAddress() + "\n" + bean.getSendOrderUserInfo());
                        tvContent.setText(bean.getRemarks());
                        tvOrderOn.setText(bean.getOrderNumber());
                        tvEndTime.setText(bean.getDeliveryTime());
                        tvQishouName.setText(bean.getHorsemanName());
                        tvPayType.setText(bean.getPayType());
                        // The send-order timestamp is turned into text with the given pattern
                        // before display.
                        tvStarTime.setText(DateUtils.stampToStrjava(bean.getSendOrderTime(), "yyyy-MM-dd HH:mm:ss"));
                        // Discount rows are appended the same way as the goods rows, so they also
                        // rely on the clear in onResume.
                        huiAdapter.addData(bean.getAmountInfoList());

                        // The refund texts are filled on every load, although the refund panel is
                        // only made visible for statuses 5 and 6.
                        tvRefundStatus.setText(bean.getRefundOrderFlowRecord().getStatus());
                        tvRefundContent.setText(bean.getRefundOrderFlowRecord().getDescription());

                        // Reorder is offered for statuses 3, 4, 6, 7 and 8; this button is not
                        // reset below, so this decision is its final visibility.
                        if (infoBean.getOrderStatus() == 3 ||
                                infoBean.getOrderStatus() == 4 ||
                                infoBean.getOrderStatus() == 6 ||
                                infoBean.getOrderStatus() == 7 ||
                                infoBean.getOrderStatus() == 8) {
                            tvZailaiyidan.setVisibility(View.VISIBLE);
                        } else {
                            tvZailaiyidan.setVisibility(View.GONE);
                        }
                        if (infoBean.getOrderStatus() == 3) {
                            tvPingjia.setVisibility(View.VISIBLE);
                        } else {
                            tvPingjia.setVisibility(View.GONE);
                        }
                        // The evaluate, refund, contact-shop and contact-rider buttons and both
                        // panels are hidden first, so each switch case only turns on what its
                        // status needs; a status outside 1 to 10 leaves all of them hidden.
                        tvPingjia.setVisibility(View.GONE);
                        tvRefund.setVisibility(View.GONE);
                        tvLiansishangjia.setVisibility(View.GONE);
                        tvLianxiqishou.setVisibility(View.GONE);
                        llRefund.setVisibility(View.GONE);
                        llOrder.setVisibility(View.GONE);

                        // For example, status 10 ends with the order panel, contact-shop,
                        // contact-rider and refund visible, while status 5 ends with only the
                        // refund panel visible.
                        switch (infoBean.getOrderStatus()) {
                            case 1:
                                //待付款
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                //已支付待发货
                                tvRefund.setVisibility(View.VISIBLE);
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                //已配送待评价
                                llOrder.setVisibility(View.VISIBLE);
                                tvPingjia.setVisibility(View.VISIBLE);
                                tvRefund.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                tvLianxiqishou.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                //已完成
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                tvLianxiqishou.setVisibility(View.VISIBLE);
                                break;
                            // Statuses 5 and 6 are the only cases that show the refund panel
                            // instead of the order panel.
                            case 5:
                                //已取消退款中
                                llRefund.setVisibility(View.VISIBLE);
                                break;
                            case 6:
                                //以退款
                                llRefund.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                //退单中
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                break;
                            case 8:
                                //以拒绝退款
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                break;
                            case 9:
                                //以接单
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                tvRefund.setVisibility(View.VISIBLE);
                                break;
                            case 10:
                                //配送中
                                llOrder.setVisibility(View.VISIBLE);
                                tvLiansishangjia.setVisibility(View.VISIBLE);
                                tvLianxiqishou.setVisibility(View.VISIBLE);
                                tvRefund.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                }));

    }

    //再来一单
    private void oneMoreOrder(String order_id, final String shop_id) {
        // The reorder response body is not used; success only moves on to fetching checkout data
        // for the shop passed in.
        addSubscription(SupermarketServer.Builder.getServer()
                .oneMoreOrder(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderDataBean bean) {
                        // shop_id is declared final so the anonymous subscriber can capture it.
                        payGoods(shop_id);
                    }
                }));
    }

    //支付界面
    private void payGoods(final String shop_id) {
        // Only supermarketId is set on the request object before it is sent.
        SupermarketServer.SendOrderData sendOrderData = new SupermarketServer.SendOrderData();
        // The order's business id is sent as supermarketId, so the checkout data is built for the
        // shop the original order came from.
        sendOrderData.supermarketId = shop_id;
        addSubscription(SupermarketServer.Builder.getServer()
                .getSendOrderData(sendOrderData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopSendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(ShopSendOrderDataBean bean) {
                        // The checkout data and the shop id are handed to the place-order screen,
                        // which completes the reorder flow started by the reorder button.
                        ShopPlaceOrderActivity.start(mContext, bean, shop_id);
                    }
                }));
    }

    //配送进度
    private void loadData() {
        // The flow records come from the takeout server rather than the supermarket server, keyed
        // by the same order id.
        addSubscription(TakeoutServer.Builder.getServer()
                .orderFlowRecord(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<OrderFlowRecordBean>() {
                    @Override
                    public void handleSuccess(List<OrderFlowRecordBean> bean) {
                        // A new dialog is built and shown for each successful load, so repeated
                        // taps show fresh records each time.
                        new OrderTrackingDialog(mContext, bean).show();
                    }
                }));
    }
}
