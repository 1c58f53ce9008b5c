/*
 * Shows a takeout order for confirmation and places it. The launching Intent carries a
 * SendOrderDataBean and a shop id: onCreate binds the views, initView reads both extras, and
 * initData builds the tableware choices and fills the screen through data(). When a result with
 * request code 3 or 4 comes back, onActivityResult updates addressId or couponId and calls
 * payGoods(), which asks the server for fresh order data with the current address, shop and coupon
 * ids and redraws it. submit() sends the order with the tableware count and remark, opens
 * PayOrderActivity with the reply, posts 9 on EventBus and closes this screen.
 */
package com.pridelia.smart.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.home.PlaceOrderYouHuiAdapter;
import com.pridelia.smart.core.adapter.home.ShopOrderGoodsAdapter;
import com.pridelia.smart.core.bean.TablewareNumBean;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.ui.coupon.MyCouponAcyivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.AddressSelUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.click.AntiShake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaceOrderActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.list_youhui)
    RecyclerView listYouhui;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_bzf)
    TextView tvBzf;
    @BindView(R.id.tv_psf)
    TextView tvPsf;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_youhui_price)
    TextView tvYouhuiPrice;
    @BindView(R.id.tv_xiaoji_price)
    TextView tvXiaojiPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_content)
    EditText etContent;


    /**
     * Both adapters are created in initData and only ever have rows appended by data(), so every
     * redraw after the first must empty them first.
     */
    private ShopOrderGoodsAdapter goodsAdapter = null;
    private PlaceOrderYouHuiAdapter huiAdapter = null;
    /**
     * Replaced by each successful payGoods reply, so later coupon requests use the latest
     * payMoney.
     */
    private SendOrderDataBean dataBean = null;
    private AddressBean addressBean = null;
    private String shopId = null;

    /**
     * Empty means no address is chosen; the value is sent unchanged by both payGoods and submit.
     */
    private String addressId = "";
    // 优惠券id
    private String couponId = "";

    /**
     * Options for the tableware picker, filled once in initData.
     */
    private List<TablewareNumBean> numBeans = null;

    /**
     * The extras are read back in initView under the same keys, and dataBean is read with
     * getSerializableExtra.
     */
    public static void start(Context context, SendOrderDataBean dataBean, String shopId) {
        Intent starter = new Intent(context, PlaceOrderActivity.class);
        starter.putExtra("data", dataBean);
        starter.putExtra("shopId", shopId);
        context.startActivity(starter);
    }

    /**
     * Binding has to come first because initView sets layout managers on bound views, and initView
     * has to run before initData because initData reads dataBean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker left with back returns no data, and the order stays as it is.
        if (null == data) {
            return;
        }
        // Both adapters append in data(), so they are emptied when the re-fetched order arrives;
        // otherwise the new rows would be added after the old ones. Code 3 carries an address under
        // "address"; code 4 carries a coupon under "id" and "name".
        if (requestCode == 3) {
            // A result with no "address" extra leaves addressBean null, and the next line then
            // stores null in dataBean.
            addressBean = (AddressBean) data.getSerializableExtra("address");
            dataBean.setStudentAddress(addressBean);
            // Same display rule as the first load in initData: an empty id shows the prompt text,
            // hides the name and phone line and clears addressId.
            if (TextUtils.isEmpty(dataBean.getStudentAddress().getId())) {
                tvAddress.setText("请选择收货地址");
                tvNamePhone.setVisibility(View.GONE);
                addressId = "";
            } else {
                tvAddress.setText(dataBean.getStudentAddress().getAddress());
                addressId = dataBean.getStudentAddress().getId();
                tvNamePhone.setVisibility(View.VISIBLE);
                tvNamePhone.setText(dataBean.getStudentAddress().getConsigneeName() + "  " + dataBean.getStudentAddress().getConsigneeMobile());
            }
            // Re-fetch so the prices on screen come from the server for the newly chosen address.
            payGoods();
        } else if (requestCode == 4) {
            // couponId is replaced, not added to, so at most one coupon is ever sent.
            couponId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            tvCoupons.setText(name);
            payGoods();
        }
    }

    /**
     * dataBean stays null if the "data" extra is missing, and initData checks for that.
     */
    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listYouhui.setLayoutManager(new LinearLayoutManager(mContext));
        shopId = getIntent().getStringExtra("shopId");
        dataBean = (SendOrderDataBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Builds ten entries whose num runs "1" to "10". The picker writes the chosen num into tvNum,
     * and submit sends that text as quantityTableware.
     */
    private void initData() {
        numBeans = new ArrayList<>();
        TablewareNumBean bean = new TablewareNumBean();
        bean.setName("一套");
        bean.setNum("1");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("二套");
        bean.setNum("2");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("三套");
        bean.setNum("3");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("四套");
        bean.setNum("4");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("五套");
        bean.setNum("5");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("六套");
        bean.setNum("6");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("七套");
        bean.setNum("7");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("八套");
        bean.setNum("8");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("九套");
        bean.setNum("9");
        numBeans.add(bean);
        bean = new TablewareNumBean();
        bean.setName("十套");
        bean.setNum("10");
        numBeans.add(bean);

        goodsAdapter = new ShopOrderGoodsAdapter();
        listContent.setAdapter(goodsAdapter);
        huiAdapter = new PlaceOrderYouHuiAdapter();
        listYouhui.setAdapter(huiAdapter);
        // With no order data, the lists stay empty and the views keep their layout text.
        if (dataBean != null) {
            if (TextUtils.isEmpty(dataBean.getStudentAddress().getId())) {
                tvAddress.setText("请选择收货地址");
                tvNamePhone.setVisibility(View.GONE);
                addressId = "";
            } else {
                tvAddress.setText(dataBean.getStudentAddress().getAddress());
                addressId = dataBean.getStudentAddress().getId();
                tvNamePhone.setVisibility(View.VISIBLE);
                tvNamePhone.setText(dataBean.getStudentAddress().getConsigneeName() + "  " + dataBean.getStudentAddress().getConsigneeMobile());
            }
            data();
        }
    }

    /**
     * Copies the current dataBean onto the screen. The packing and delivery fees get a "￥" prefix;
     * the discount, subtotal and total are shown exactly as the server sent them, and the subtotal
     * and total both show payMoney.
     */
    private void data() {
        tvTime.setText(dataBean.getEstimatedTimeDescribe());
        tvShopName.setText(dataBean.getBusinessName());
        tvBzf.setText("￥" + dataBean.getPackingFee());
        tvPsf.setText("￥" + dataBean.getDistributionFee());
        huiAdapter.addData(dataBean.getAmountInfoList());
        goodsAdapter.addData(dataBean.getShoppingCartDetailsVoList());
        tvYouhuiPrice.setText(dataBean.getDiscountAmountMoney());
        tvXiaojiPrice.setText(dataBean.getPayMoney());
        tvTotalPrice.setText(dataBean.getPayMoney());
    }

    /**
     * A click that AntiShake.check reports as repeated for the same view id is dropped before any
     * action runs.
     */
    @OnClick({R.id.iv_backs, R.id.ll_canju_num, R.id.tv_address, R.id.tv_coupons, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_coupons:
                // The coupon screen gets the current payMoney, the discount flag, the "takeout"
                // type and the shop id.
                MyCouponAcyivity.start(this, dataBean.getPayMoney(), dataBean.isHaveDiscount(), "takeout", shopId);
                break;
            case R.id.tv_address:
                SelectAddressActivity.start(this);
                break;
            case R.id.ll_canju_num:
                tablewareNum();
                break;
        }
    }

    /**
     * numBeans is already filled in initData, so the null guard only prevents a crash by showing
     * an empty picker.
     */
    private void tablewareNum() {
        if (numBeans == null) {
            // 初始化数据
            numBeans = new ArrayList<>();
        }
        // 餐具份数选择
        AddressSelUtils.singlePicker(PlaceOrderActivity.this,
                numBeans, new OnItemPickListener<TablewareNumBean>() {
                    @Override
                    public void onItemPicked(int index, TablewareNumBean item) {
                        // index points into numBeans, the same list the picker was given, so tvNum
                        // gets a value from "1" to "10".
                        tvNum.setText(numBeans.get(index).getNum());
                    }
                });
    }

    /**
     * 请求支付订单前的获取订单数据
     */
    private void payGoods() {
        TakeoutServer.GetSendOrderData data = new TakeoutServer.GetSendOrderData();
        data.addressId = addressId;
        data.takeoutId = shopId;
        data.couponIdListStr = couponId;

        addSubscription(TakeoutServer.Builder.getServer()
                .getSendOrderData(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderDataBean bean) {
                        // Keeping the new bean means the coupon screen, opened later, sees the new
                        // payMoney.
                        dataBean = bean;
                        goodsAdapter.getData().clear();
                        huiAdapter.getData().clear();
                        goodsAdapter.notifyDataSetChanged();
                        huiAdapter.notifyDataSetChanged();
                        data();
                    }
                }));
    }

    /**
     * 下单
     */
    private void submit() {
        List<String> cpId = new ArrayList<>();
        if (!TextUtils.isEmpty(couponId)) {
            cpId.add(couponId);
        }

        TakeoutServer.SendOrderDto data = new TakeoutServer.SendOrderDto();
        data.addressId = addressId;
        data.couponIdList = cpId;
        // If no count was picked, this is whatever text tvNum has from the layout.
        data.quantityTableware = TextViewUtils.getText(tvNum);
        data.remarks = TextViewUtils.getText(etContent);
        data.takeoutId = shopId;

        addSubscription(TakeoutServer.Builder.getServer()
                .sendOrder(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SendOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderBean item) {
                        PayOrderActivity.start(mContext, item);
                        // Every EventBus subscriber for Integer events receives 9.
                        EventBus.getDefault().post(9);
                        // Closing here means going back from the payment screen does not return to
                        // this order form.
                        finish();
                    }
                }));
    }
}
