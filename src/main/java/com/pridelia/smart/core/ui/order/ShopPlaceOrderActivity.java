/*
 * Shows the confirmation screen for a supermarket order and submits it. It opens with a
 * ShopSendOrderDataBean and a shop id passed through start. It fills the address, fees, discount
 * lines, goods and totals from that bean, and it keeps the chosen address id, coupon id and
 * tableware count as the order's inputs. A picked address or coupon comes back through
 * onActivityResult, which asks the server for a fresh bean through payGoods and redraws the screen
 * from it. Submitting sends these inputs with the remarks, then opens the pay screen with the
 * returned order and closes this one.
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
import com.pridelia.smart.core.adapter.supermarket.ShopOrderGoodsCsAdapter;
import com.pridelia.smart.core.bean.TablewareNumBean;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.ui.coupon.MyCouponAcyivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.AddressSelUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.click.AntiShake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 超市下单确认订单
 */
public class ShopPlaceOrderActivity extends BaseActivity {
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
     * Both adapters are created once in initData; payGoods and data() only empty and refill them.
     */
    private ShopOrderGoodsCsAdapter goodsAdapter = null;
    private PlaceOrderYouHuiAdapter huiAdapter = null;

    /**
     * The current pricing snapshot is read from the intent in initView and replaced whole on each
     * successful payGoods; it is null when no data extra was passed.
     */
    private ShopSendOrderDataBean dataBean = null;
    private AddressBean addressBean = null;

    private String shopId = null;
    /**
     * An empty string means no address is chosen; payGoods and submit send the value as it stands.
     */
    private String addressId = "";
    /**
     * An empty value means no coupon. It holds the last id the coupon picker returned.
     */
    private String couponId = "";

    /**
     * These are the tableware picker's choices, built in initData; the picked entry's num becomes
     * tvNum's text.
     */
    private List<TablewareNumBean> numBeans = null;

    /**
     * The bean goes in as the "data" extra and is read back with getSerializableExtra, so it must
     * be Serializable; shopId goes with every server request.
     */
    public static void start(Context mContext, ShopSendOrderDataBean dataBean, String shopId){
        Intent intent = new Intent(mContext,ShopPlaceOrderActivity.class);
        intent.putExtra("data",dataBean);
        intent.putExtra("shopId",shopId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_place_order);
        // Views are bound before initView and initData because both use them. initView must run
        // first because initData reads the dataBean it takes from the intent.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker left with back returns no data, and the order stays as it is.
        if (data == null) {
            return;
        }
        // Both lists are emptied and refilled when a payGoods request succeeds and data() runs.
        // Request 3 returns an "address" extra, request 4 a coupon "id" and "name".
        if(requestCode==3){
            if(data!=null){
                addressBean = (AddressBean) data.getSerializableExtra("address");
                // The returned address replaces the one inside dataBean, so the id check below
                // reads the new choice.
                dataBean.setStudentAddress(addressBean);
                // An address with an empty id counts as none: the placeholder text shows, name and
                // phone are hidden, and addressId resets to empty.
                if(TextUtils.isEmpty(dataBean.getStudentAddress().getId())){
                    tvAddress.setText("请选择收货地址");
                    tvNamePhone.setVisibility(View.GONE);
                    addressId = "";
                }else{
                    tvAddress.setText(dataBean.getStudentAddress().getAddress());
                    addressId = dataBean.getStudentAddress().getId();
                    tvNamePhone.setVisibility(View.VISIBLE);
                    tvNamePhone.setText(dataBean.getStudentAddress().getConsigneeName()+"  "+dataBean.getStudentAddress().getConsigneeMobile());
                }
                // The screen is repriced with the new address id, because fees and totals come
                // from the server.
                payGoods();
            }
        }else if (requestCode==4){
            if(data!=null){
                couponId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                // The coupon's name shows at once, but the prices change only when payGoods
                // returns.
                tvCoupons.setText(name);
                //刷新价格
                payGoods();
            }
        }
    }

    private void initView(){
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listYouhui.setLayoutManager(new LinearLayoutManager(mContext));
        shopId = getIntent().getStringExtra("shopId");
        dataBean = (ShopSendOrderDataBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Builds ten picker entries, labels for one to ten sets paired with num "1" to "10"; picking
     * the third entry, for example, shows "3".
     */
    private void initData(){
        numBeans = new ArrayList<>();
        TablewareNumBean tablewareNumBean = new TablewareNumBean();
        tablewareNumBean.setName("一套");
        tablewareNumBean.setNum("1");
        numBeans.add(tablewareNumBean);
        TablewareNumBean tablewareNumBean1 = new TablewareNumBean();
        tablewareNumBean1.setName("二套");
        tablewareNumBean1.setNum("2");
        numBeans.add(tablewareNumBean1);
        TablewareNumBean tablewareNumBean2 = new TablewareNumBean();
        tablewareNumBean2.setName("三套");
        tablewareNumBean2.setNum("3");
        numBeans.add(tablewareNumBean2);
        TablewareNumBean tablewareNumBean3 = new TablewareNumBean();
        tablewareNumBean3.setName("四套");
        tablewareNumBean3.setNum("4");
        numBeans.add(tablewareNumBean3);
        TablewareNumBean tablewareNumBean4 = new TablewareNumBean();
        tablewareNumBean4.setName("五套");
        tablewareNumBean4.setNum("5");
        numBeans.add(tablewareNumBean4);
        TablewareNumBean tablewareNumBean5 = new TablewareNumBean();
        tablewareNumBean5.setName("六套");
        tablewareNumBean5.setNum("6");
        numBeans.add(tablewareNumBean5);
        TablewareNumBean tablewareNumBean6 = new TablewareNumBean();
        tablewareNumBean6.setName("七套");
        tablewareNumBean6.setNum("7");
        numBeans.add(tablewareNumBean6);
        TablewareNumBean tablewareNumBean7 = new TablewareNumBean();
        tablewareNumBean7.setName("八套");
        tablewareNumBean7.setNum("8");
        numBeans.add(tablewareNumBean7);
        TablewareNumBean tablewareNumBean8 = new TablewareNumBean();
        tablewareNumBean8.setName("九套");
        tablewareNumBean8.setNum("9");
        numBeans.add(tablewareNumBean8);
        TablewareNumBean tablewareNumBean9 = new TablewareNumBean();
        tablewareNumBean9.setName("十套");
        tablewareNumBean9.setNum("10");
        numBeans.add(tablewareNumBean9);

        goodsAdapter = new ShopOrderGoodsCsAdapter();
        listContent.setAdapter(goodsAdapter);
        huiAdapter = new PlaceOrderYouHuiAdapter();
        listYouhui.setAdapter(huiAdapter);
        // With no data extra nothing below runs, so both lists stay empty and addressId stays "".
        if (dataBean!=null){
            // This is the same empty-id rule as in onActivityResult, applied to the address that
            // came with the intent.
            if(TextUtils.isEmpty(dataBean.getStudentAddress().getId())){
                tvAddress.setText("请选择收货地址");
                tvNamePhone.setVisibility(View.GONE);
                addressId = "";
            }else{
                tvAddress.setText(dataBean.getStudentAddress().getAddress());
                addressId = dataBean.getStudentAddress().getId();
                tvNamePhone.setVisibility(View.VISIBLE);
                tvNamePhone.setText(dataBean.getStudentAddress().getConsigneeName()+"  "+dataBean.getStudentAddress().getConsigneeMobile());
            }
            // This is the first fill; the adapters are new and empty here, so appending gives each
            // row once.
            data();
        }
    }

    /**
     * Copies every shown value from dataBean. addData appends, so the adapters must be empty
     * before each call, or goods and discount lines would repeat. Subtotal and total both show
     * payMoney; only the packing and delivery fees get a ￥ prefix.
     */
    private void data(){
        tvTime.setText(dataBean.getEstimatedTimeDescribe());
        tvShopName.setText(dataBean.getBusinessName());
        tvBzf.setText("￥"+dataBean.getPackingFee());
        tvPsf.setText("￥"+dataBean.getDistributionFee());
        huiAdapter.addData(dataBean.getAmountInfoList());
        goodsAdapter.addData(dataBean.getShoppingCartDetailsVoList());
        tvYouhuiPrice.setText(dataBean.getDiscountAmountMoney());
        tvXiaojiPrice.setText(dataBean.getPayMoney());
        tvTotalPrice.setText(dataBean.getPayMoney());
    }

    @OnClick({R.id.tv_submit,R.id.tv_address,R.id.tv_coupons,R.id.ll_canju_num,R.id.iv_back})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this id the click is dropped, on top of the
        // debouncing listener the binding installs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_canju_num:
                tablewareNum();
                break;
            case R.id.tv_address:
                SelectAddressActivity.start(this);
                break;
            case R.id.tv_coupons:
                // The coupon screen gets the current payMoney, the discount flag, the type
                // "supermarket" and shopId; dataBean must be set at this point.
                MyCouponAcyivity.start(this,dataBean.getPayMoney(),dataBean.isHaveDiscount(),"supermarket",shopId);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void tablewareNum(){
        // An empty list here would give a picker with no choices; initData has normally filled it
        // already.
        if (numBeans==null){
            numBeans = new ArrayList<>();
        }
        AddressSelUtils.singlePicker(this, numBeans, new OnItemPickListener<TablewareNumBean>() {
            @Override
            public void onItemPicked(int index, TablewareNumBean item) {
                // The num is read by index from numBeans, the same list the picker shows, so index
                // 0 gives "1" and index 9 gives "10".
                tvNum.setText(numBeans.get(index).getNum());
            }
        });
    }

    private void payGoods(){
        // The server is asked to reprice the order for the current address and coupon; the coupon
        // id goes as a single string, not a list.
        SupermarketServer.GetSendOrderData sendOrderData = new SupermarketServer.GetSendOrderData();
        sendOrderData.addressId = addressId;
        sendOrderData.supermarketId = shopId;
        sendOrderData.couponIdListStr = couponId;
        // The request runs on an io thread and the result arrives on the main thread, where the
        // views can be updated.
        addSubscription(SupermarketServer.Builder.getServer().getSendOrderData(sendOrderData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopSendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(ShopSendOrderDataBean data) {
                        // The old bean is replaced, so later coupon clicks send the new payMoney
                        // and discount flag.
                        dataBean = data;
                        goodsAdapter.getData().clear();
                        huiAdapter.getData().clear();
                        goodsAdapter.notifyDataSetChanged();
                        huiAdapter.notifyDataSetChanged();
                        data();
                    }
                }));
    }

    private void submit(){
        // At most one coupon is sent: the list holds couponId only when it is neither null nor
        // empty.
        List<String> couponList = new ArrayList<>();
        if (!TextUtils.isEmpty(couponId)){
            couponList.add(couponId);
        }
        SupermarketServer.SendOrderDto sendOrderDto = new SupermarketServer.SendOrderDto();
        sendOrderDto.addressId = addressId;
        sendOrderDto.couponIdList = couponList;
        // The tableware count is tvNum's text, which is whatever the picker last set.
        sendOrderDto.quantityTableware = TextViewUtils.getText(tvNum);
        sendOrderDto.remarks = TextViewUtils.getText(etContent);
        sendOrderDto.supermarketId = shopId;
        addSubscription(SupermarketServer.Builder.getServer().sendOrder(sendOrderDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SendOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderBean data) {
                        // Opens the pay screen with the order the server returned; finish below
                        // removes this screen, so back does not return to an order already placed.
                        ShopPayOrderActivity.start(mContext,data);
                        // The cart is emptied by the order: the shop page reloads its cart (8) and goods (9).
                        EventBus.getDefault().post(8);
                        EventBus.getDefault().post(9);
                        finish();
                    }
                }));
    }
}
