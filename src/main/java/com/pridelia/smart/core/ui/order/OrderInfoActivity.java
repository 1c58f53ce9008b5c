/*
 * Shows the details of one takeout order and the actions that its status allows. start passes an
 * order id and an OrderListBean through the intent. onCreate binds the views, reads those extras
 * and sets up two lists, and every onResume clears both lists and requests the order details
 * again. The response is kept in infoBean and copied into the views; its integer order status
 * decides which action buttons are shown, and whether the order panel or the refund panel appears.
 * The button handlers dial phone numbers from infoBean, open the refund, evaluation or place-order
 * pages, or request the order's flow records for a tracking dialog.
 */
package com.pridelia.smart.core.ui.order;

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
import com.pridelia.smart.core.adapter.me.OrderInfoGoodsAdapter;
import com.pridelia.smart.core.bean.takeout.OrderFlowRecordBean;
import com.pridelia.smart.core.bean.takeout.OrderInfoBean;
import com.pridelia.smart.core.bean.takeout.OrderListBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.ui.refund.ApplyRefundActivity;
import com.pridelia.smart.core.ui.refund.RefundProgressActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.dialog.OrderTrackingDialog;
import com.vondear.rxtool.RxDeviceTool;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 订单详情
 * </pre>
 */
public class OrderInfoActivity extends BaseActivity {


    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_baozhuangfei)
    TextView tvBaozhuangfei;
    @BindView(R.id.tv_beisongfei)
    TextView tvBeisongfei;
    @BindView(R.id.list_youhui)
    RecyclerView listYouhui;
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
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_liansishangjia)
    TextView tvLiansishangjia;
    @BindView(R.id.tv_lianxiqishou)
    TextView tvLianxiqishou;
    @BindView(R.id.tv_zailaiyidan)
    TextView tvZailaiyidan;
    @BindView(R.id.tv_lianxikefu)
    TextView tvLianxikefu;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_content)
    TextView tvRefundContent;
    @BindView(R.id.tv_refund_shop_phone)
    TextView tvRefundShopPhone;

    /**
     * Goods list adapter, created in initData. onResume empties it before each reload because
     * loadOrderList appends to it rather than replacing its rows.
     */
    OrderInfoGoodsAdapter orderInfoGoodsAdapter = null;
    /**
     * Adapter for the discount amount rows, cleared and refilled the same way as the goods
     * adapter.
     */
    private PlaceOrderYouHuiAdapter huiAdapter = null;

    /**
     * Order id taken from the "order_id" extra. It is used for the detail, flow record, refund and
     * evaluation requests.
     */
    private String order_id = "";

    /**
     * Last order details returned by the server. It is null until the first load succeeds, and
     * most button handlers read it.
     */
    private OrderInfoBean infoBean = null;

    /**
     * List item passed in by the caller. Only its store name is used, for the shop title; that
     * title does not come from the detail response.
     */
    private OrderListBean bean = null;

    /**
     * Both values travel as extras, and the bean goes as a Serializable that initView casts back
     * to OrderListBean.
     */
    public static void start(Context mContext,String orderId,OrderListBean bean){
        Intent intent = new Intent(mContext,OrderInfoActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("bean",bean);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these steps matters. The layout is set before binding. Binding comes before
        // initView, which configures the bound lists. initData creates the adapters that onResume
        // later clears and fills.
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here. Returning from
        // the refund, evaluation or place-order pages reloads the current state. The lists are
        // emptied first so that the appended rows don't double on each return.
        if (orderInfoGoodsAdapter!=null){
            orderInfoGoodsAdapter.getData().clear();
            orderInfoGoodsAdapter.notifyDataSetChanged();
        }
        if (huiAdapter!=null){
            huiAdapter.getData().clear();
            huiAdapter.notifyDataSetChanged();
        }
        loadOrderList();
    }

    private void initView() {
       // If the extra is absent, getStringExtra returns null, which replaces the empty default.
       order_id = getIntent().getStringExtra("order_id");
       bean = (OrderListBean) getIntent().getSerializableExtra("bean");
       listContent.setLayoutManager(new LinearLayoutManager(mContext));
       listYouhui.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        orderInfoGoodsAdapter = new OrderInfoGoodsAdapter();
        listContent.setAdapter(orderInfoGoodsAdapter);

        huiAdapter = new PlaceOrderYouHuiAdapter();
        listYouhui.setAdapter(huiAdapter);
    }

    private void initEvent() {
        // Tapping the status text fetches the order's flow records and shows them in a tracking
        // dialog (see loadData).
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
        //联系商家
        tvLiansishangjia.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dials the business phone from the most recently loaded details.
                RxDeviceTool.dial(mContext,infoBean.getBusinessPhone());
            }
        });
        //联系骑手
        tvLianxiqishou.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RxDeviceTool.dial(mContext,infoBean.getHorsemanPhone());
            }
        });
        //申请退款
        tvRefund.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The refund page receives only the order id. When it closes, onResume reloads the
                // order so that the new status and buttons appear.
                ApplyRefundActivity.start(mContext,order_id);
            }
        });
        //联系客服
        tvLianxikefu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Does nothing until the order details have loaded at least once.
                if (infoBean!=null){
                    RxDeviceTool.dial(mContext,infoBean.getCustomerServicePhone());
                }
            }
        });
        //再来一单
        tvZailaiyidan.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reorder runs only for statuses 3, 4, 6, 7 and 8. This is the same set that makes
                // the button visible in loadOrderList, so the two lists must change together or
                // the button will show without acting, or be hidden when it would work.
                if (infoBean.getOrderStatus()==3||
                        infoBean.getOrderStatus()==4||
                        infoBean.getOrderStatus()==6||
                        infoBean.getOrderStatus()==7||
                        infoBean.getOrderStatus()==8){
                    oneMoreOrder(infoBean.getOrderId(),infoBean.getBusinessId());
                }

            }
        });
        //评价
        tvPingjia.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Evaluation opens only for status 3. That is also the only case in loadOrderList
                // that makes this button visible.
                if (infoBean.getOrderStatus()==3){
                    EvaluateOrderActivity.start(mContext,order_id);
                }

            }
        });
        //展开
        llZhankai.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               // Toggles the extra block. When the block is visible, it is hidden and the button
               // shows the expand icon with "展开"; otherwise the block is shown with the collapse
               // icon and "收起". The label always names the next action.
               if (llBottom.getVisibility() == View.VISIBLE){
                   llBottom.setVisibility(View.GONE);
                   ivZhankai.setImageResource(R.drawable.wenxian_zhankai);
                   tvZhankai.setText("展开");
               }else {
                   llBottom.setVisibility(View.VISIBLE);
                   ivZhankai.setImageResource(R.drawable.wenxian_shouqi);
                   tvZhankai.setText("收起");
               }
            }
        });
        //退款页面拨打商家电话
        tvRefundShopPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Uses the same business phone as the contact-merchant button. This button sits in
                // the refund panel, which is shown only for statuses 5 and 6.
                RxDeviceTool.dial(mContext,infoBean.getBusinessPhone());
            }
        });
        //退款流程
        tvRefundStatus.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the refund progress page for this order id.
                RefundProgressActivity.start(mContext,order_id);
            }
        });
    }

    /**
     * Fetches the order details and refreshes the whole screen. The request runs on the IO
     * scheduler and the result arrives on the main thread, so the handler can set views directly.
     */
    private void loadOrderList() {
            addSubscription(TakeoutServer.Builder.getServer().orderInfo(order_id).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObjSubscriber<OrderInfoBean>(mContext) {
                        @Override
                        public void handleSuccess(OrderInfoBean bean) {
                            infoBean = bean;
                            tvOrderStatus.setText(bean.getOrderStatusStr());
                            // The shop title comes from the intent's list bean, not from the
                            // response.
                            tvShopName.setText(OrderInfoActivity.this.bean.getStoreName());
                            // addData appends, which is why onResume empties this adapter first.
                            orderInfoGoodsAdapter.addData(bean.getShoppingCartDetailsVoList());
                            tvBaozhuangfei.setText("￥"+bean.getPackingFee());
                            tvBeisongfei.setText("￥"+bean.getDistributionFee());
                            tvYouhuiPrice.setText(bean.getDiscountAmountMoney());
                            tvXiaojiPrice.setText(bean.getPayMoney());
                            // Shows the receiving address and the recipient info on two lines.
                            tvAddress.setText(bean.getReceivingAddress()+"\n"+bean.getSendOrderUserInfo()) ;
                            tvContent.setText(bean.getRemarks());
                            tvOrderOn.setText(bean.getOrderNumber());
                            tvEndTime.setText(bean.getDeliveryTime());
                            tvQishouName.setText(bean.getHorsemanName());
                            tvPayType.setText(bean.getPayType());
                            // The send time stamp is formatted with the pattern year-month-day
                            // hours:minutes:seconds.
                            tvStarTime.setText(DateUtils.stampToStrjava(bean.getSendOrderTime(),"yyyy-MM-dd HH:mm:ss"));
                            huiAdapter.addData(bean.getAmountInfoList());
                            // The refund status and description are filled for every status, even
                            // though the refund panel appears only for statuses 5 and 6.
                            tvRefundStatus.setText(bean.getRefundOrderFlowRecord().getStatus());
                            tvRefundContent.setText(bean.getRefundOrderFlowRecord().getDescription());
                            // The reorder button follows its own rule: it is visible for statuses
                            // 3, 4, 6, 7 and 8, and hidden for all other statuses.
                            if (infoBean.getOrderStatus()==3||
                                    infoBean.getOrderStatus()==4||
                                    infoBean.getOrderStatus()==6||
                                    infoBean.getOrderStatus()==7||
                                    infoBean.getOrderStatus()==8){
                                tvZailaiyidan.setVisibility(View.VISIBLE);
                            }else {
                                tvZailaiyidan.setVisibility(View.GONE);
                            }
                            // Every status-dependent view is hidden first, and then each case
                            // turns on only its own views. Without this reset, a button from an
                            // earlier status would stay visible after a reload. For example, if
                            // the status moves from 3 to 5, the order panel and the evaluation,
                            // refund and contact buttons are hidden, and only the refund panel
                            // shows.
                            tvPingjia.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.GONE);
                            tvLiansishangjia.setVisibility(View.GONE);
                            tvLianxiqishou.setVisibility(View.GONE);
                            llRefund.setVisibility(View.GONE);
                            llOrder.setVisibility(View.GONE);
                            // A status outside 1 to 10 matches no case, so both panels and all of
                            // these buttons stay hidden.
                            switch (infoBean.getOrderStatus()){
                                case 1://待接单  联系商家
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    break;
                                case 2://配货中   联系商家  申请退款
                                    tvRefund.setVisibility(View.VISIBLE);
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    break;
                                case 3://已完成  再来一单 评价 联系商家 申请退款 联系骑手
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvPingjia.setVisibility(View.VISIBLE);
                                    tvRefund.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    tvLianxiqishou.setVisibility(View.VISIBLE);
                                    break;
                                case 4://待送达   再来一单 联系商家 联系骑手
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    tvLianxiqishou.setVisibility(View.VISIBLE);
                                    break;
                                case 5://待退款
                                    llRefund.setVisibility(View.VISIBLE);
                                    break;
                                case 6://退款中   退款流程状态
                                    llRefund.setVisibility(View.VISIBLE);
                                    break;
                                case 7://已拒收   再来一单 联系商家
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    break;
                                case 8://已退款   再来一单 联系商家
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    break;
                                case 9://退款拒绝   申请退款 联系商家
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    tvRefund.setVisibility(View.VISIBLE);
                                    break;
                                case 10://已取消
                                    llOrder.setVisibility(View.VISIBLE);
                                    tvLiansishangjia.setVisibility(View.VISIBLE);
                                    tvLianxiqishou.setVisibility(View.VISIBLE);
                                    tvRefund.setVisibility(View.VISIBLE);
                                    break;
                            }

                        }
                    }));
    }
    //再来一单
    private void oneMoreOrder(String orderId,String shopId){
        // Reorder takes two requests in sequence. The server is asked to repeat the order, and its
        // response is ignored. Then payGoods runs from the success handler, so it never starts if
        // the first request does not succeed.
        addSubscription(TakeoutServer.Builder.getServer().oneMoreOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderDataBean bean) {
                        payGoods(shopId);
                    }
                }));
    }
    //去结算
    private void payGoods(String shopId){
        // The request body carries only the shop id, sent as takeoutId.
        TakeoutServer.SendOrderData data = new TakeoutServer.SendOrderData();
        data.takeoutId = shopId;
        addSubscription(TakeoutServer.Builder.getServer().getSendOrderData(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderDataBean bean) {
                        // The place-order page receives the checkout data together with the shop
                        // id.
                        PlaceOrderActivity.start(mContext,bean,shopId);
                    }
                }));
    }
    /**
     * Fetches the order's flow records as a list and shows them in an OrderTrackingDialog. Unlike
     * the other requests in this class, its subscriber is created without a context.
     */
    private void loadData() {
        addSubscription(TakeoutServer.Builder.getServer().orderFlowRecord(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<OrderFlowRecordBean>() {
                    @Override
                    public void handleSuccess(List<OrderFlowRecordBean> data) {
                        new OrderTrackingDialog(mContext,data).show();
                    }
                }));
     }

}
