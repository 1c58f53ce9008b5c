/*
 * Drives an order form for a purchase errand. The user describes the goods, optionally by tapping
 * server-supplied tags, then picks specified-address or nearby purchase, chooses purchase and
 * delivery addresses, a weight from 1 to 10 and a goods price, and submits after ticking the
 * agreement box. Address picks return through onActivityResult. Each change to mode, weight or
 * address calls calculateFee, whose server reply flows through showFee into the fee list, the
 * arrival time and the total. The total is recomputed locally from the stored fee plus the typed
 * price whenever either changes.
 */
package com.pridelia.smart.core.ui.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.campus.RunErrandsBuyOkAdapter;
import com.pridelia.smart.core.adapter.errand.RunErrandsBuyTagAdapter;
import com.pridelia.smart.core.bean.errand.CalculateFeeBean;
import com.pridelia.smart.core.bean.errand.CreateBean;
import com.pridelia.smart.core.bean.errand.DetailsBean;
import com.pridelia.smart.core.bean.errand.ErrandOrderBean;
import com.pridelia.smart.core.bean.errand.ErrandTagsBean;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.core.ui.order.PayRunErrandsOrderActivity;
import com.pridelia.smart.http.server.RunErrandsServer;
import com.pridelia.smart.utils.AddressSelUtils;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 帮我买：商品描述与标签，指定地址购买或就近购买，购买地址与收货地址，重量、价格，
 * 服务端计算跑腿费明细，接受协议后下单
 */
public class RunErrandsBuyOkActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.iv_back123)
    ImageView ivBack123;
    @BindView(R.id.tv_title123)
    TextView tvTitle123;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_zhiding_addr)
    ImageView imgZhidingAddr;
    @BindView(R.id.tv_zhiding_addr)
    TextView tvZhidingAddr;
    @BindView(R.id.ll_zhiding_addr)
    LinearLayout llZhidingAddr;
    @BindView(R.id.img_jiujin_addr)
    ImageView imgJiujinAddr;
    @BindView(R.id.tv_jiujin_addr)
    TextView tvJiujinAddr;
    @BindView(R.id.ll_jiujin_addr)
    LinearLayout llJiujinAddr;
    @BindView(R.id.tv_address_delivery_false_1)
    TextView tvAddressDeliveryFalse1;
    @BindView(R.id.tv_address_delivery_true_1)
    TextView tvAddressDeliveryTrue1;
    @BindView(R.id.tv_name_delivery_true_1)
    TextView tvNameDeliveryTrue1;
    @BindView(R.id.ll_address_delivery_true_1)
    LinearLayout llAddressDeliveryTrue1;
    @BindView(R.id.ll_address_delivery_false_2)
    TextView llAddressDeliveryFalse2;
    @BindView(R.id.tv_address_delivery_true_2)
    TextView tvAddressDeliveryTrue2;
    @BindView(R.id.tv_name_delivery_true_2)
    TextView tvNameDeliveryTrue2;
    @BindView(R.id.ll_address_delivery_true_2)
    LinearLayout llAddressDelivery2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.btn_xieyi)
    Button btnXieyi;
    @BindView(R.id.tv_patui_price)
    TextView tvPatuiPrice;
    @BindView(R.id.tv_addr_num)
    TextView tvAddrNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bootom)
    LinearLayout llBootom;
    @BindView(R.id.rl_purchase_details)
    RelativeLayout rlPurchaseDetails;
    @BindView(R.id.ll_quhuo_address)
    LinearLayout llQuhuoAddress;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.et_price)
    TextView etPrice;

    /**
     * Found with plain findViewById in initView rather than bound, so it is null until initView
     * runs; initData relies on that order.
     */
    private TagFlowLayout tagFlowLayout;
    private RunErrandsBuyTagAdapter tagAdapter = null;
    /**
     * tagAdapter was given this same list, so loadTags refills it in place instead of replacing
     * it.
     */
    private List<ErrandTagsBean> tags = new ArrayList<>();
    private RunErrandsBuyOkAdapter feeAdapter = null;
    /**
     * Picker labels; the picked index maps to a weight of index + 1 kilograms.
     */
    private List<String> weights = new ArrayList<>();

    /**
     * Kept as strings; setNearBuy treats any value other than "1" as specified-address mode.
     */
    private String nearBuy = "0";//是否为附近购买 0 指定地址 1 就近购买
    private String weight = "1";//物品重量（公斤）
    /**
     * Empty until the first fee response arrives. While empty, showPrice leaves the fee label
     * blank and getAmount counts the fee as 0.
     */
    private String errandFee = "";//跑腿费
    /**
     * Both addresses start null. buyAddress is set only from the picker, while receiveAddress can
     * also come from the server default in loadErrandOrderInfo.
     */
    private AddressBean buyAddress = null;//购买地址
    private AddressBean receiveAddress = null;//收货地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_errands_buy_ok);
        // Binding comes before the init steps, which read bound views. The two loads start last,
        // so their callbacks find the adapters already attached.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadTags();
        loadErrandOrderInfo();
    }

    private void initView() {
        setStatusBarLightMode(true);
        StatusBarUtils.setPaddingHeight(rlTop);
        tagFlowLayout = findViewById(R.id.id_flowlayout);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Matches the default weight of "1", so the label and the fee request agree before any
        // pick.
        tvWeight.setText(weight + "公斤");
    }

    private void initData() {
        // Ten labels at indexes 0 to 9, standing for 1 to 10 kilograms.
        for (int i = 1; i <= 10; i++) {
            weights.add(i + "公斤");
        }
        tagAdapter = new RunErrandsBuyTagAdapter(tags);
        tagFlowLayout.setAdapter(tagAdapter);
        feeAdapter = new RunErrandsBuyOkAdapter();
        listContent.setAdapter(feeAdapter);
    }

    private void initEvent() {
        // 点标签把标签文字接到商品描述后面
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String content = TextViewUtils.getText(etContent);
                // Appends the tag after a single space when text already exists: content "milk"
                // plus tag "fresh" gives "milk fresh". An empty box takes the tag alone.
                etContent.setText(TextUtils.isEmpty(content) ? tags.get(position).getTag() : content + " " + tags.get(position).getTag());
                // Moves the cursor to the end so typing continues after the inserted tag.
                etContent.setSelection(etContent.getText().length());
                return false;
            }
        });
        tvWeight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddressSelUtils.singlePicker(RunErrandsBuyOkActivity.this, weights, new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        // The index is zero-based, so picking the third label (index 2) stores
                        // weight "3". The fee is then recalculated for the new weight.
                        weight = String.valueOf(index + 1);
                        tvWeight.setText(item);
                        calculateFee();
                    }
                });
            }
        });
        // Every edit to the price re-totals locally without a server call.
        etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                showPrice();
            }
        });
    }

    @OnClick({R.id.iv_back123, R.id.ll_zhiding_addr, R.id.ll_jiujin_addr, R.id.tv_address_delivery_false_1, R.id.ll_address_delivery_true_1,
            R.id.ll_address_delivery_false_2, R.id.ll_address_delivery_true_2, R.id.btn_xieyi, R.id.tv_submit, R.id.rl_purchase_details,
            R.id.tv_delete, R.id.iv_tanchuang, R.id.iv_delete})
    public void onViewClicked(View view) {
        // When AntiShake.check reports this id, the click is dropped before any action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back123://返回
                finish();
                break;
            case R.id.ll_zhiding_addr://指定地址购买
                setNearBuy("0");
                break;
            case R.id.ll_jiujin_addr://就近购买
                setNearBuy("1");
                break;
            // Add and edit share one path: both open the address picker, whose result comes back
            // in onActivityResult.
            case R.id.tv_address_delivery_false_1://添加购买地址
            case R.id.ll_address_delivery_true_1://编辑购买地址
                SelectAddressActivity.start5(this);
                break;
            case R.id.ll_address_delivery_false_2://添加收货地址
            case R.id.ll_address_delivery_true_2://编辑收货地址
                SelectAddressActivity.start4(this);
                break;
            case R.id.btn_xieyi://跑腿代购协议
                WebToolsActivity.startWebActivity(mContext, "跑腿代购协议", "http://agreement.app.example/#/userRegisterAgreement");
                break;
            case R.id.tv_submit://下单
                // Hides the fee details popup first. It stays hidden even if validation in submit
                // stops the order.
                rlPurchaseDetails.setVisibility(View.GONE);
                submit();
                break;
            case R.id.iv_tanchuang://弹窗是否显示
                // Toggles the fee details popup. INVISIBLE also counts as hidden and is switched
                // to VISIBLE.
                if (rlPurchaseDetails.getVisibility() != View.VISIBLE) {
                    rlPurchaseDetails.setVisibility(View.VISIBLE);
                } else {
                    rlPurchaseDetails.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_purchase_details://弹窗背景点击消失
            case R.id.tv_delete:
                rlPurchaseDetails.setVisibility(View.GONE);
                break;
            case R.id.iv_delete://清空商品描述
                etContent.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the current addresses untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A result without the extra yields null. That clears the chosen address and shows the add
        // prompt again.
        AddressBean bean = (AddressBean) data.getSerializableExtra("address");
        // Code 5 is handled as the purchase address and code 4 as the delivery address; any other
        // code is ignored.
        if (requestCode == 5) {
            buyAddress = bean;
            showAddress(bean, tvAddressDeliveryFalse1, llAddressDeliveryTrue1, tvAddressDeliveryTrue1, tvNameDeliveryTrue1);
            calculateFee();
        } else if (requestCode == 4) {
            receiveAddress = bean;
            showAddress(bean, llAddressDeliveryFalse2, llAddressDelivery2, tvAddressDeliveryTrue2, tvNameDeliveryTrue2);
            calculateFee();
        }
    }

    /**
     * Switches a section between its add prompt (when bean is null) and its filled panel. The
     * house number is appended with no separator, and the name and mobile are joined by two
     * spaces.
     */
    static void showAddress(AddressBean bean, TextView tvAdd, LinearLayout llAddress, TextView tvAddress, TextView tvName) {
        if (bean == null) {
            tvAdd.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            return;
        }
        tvAdd.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(bean.getAddress() + (TextUtils.isEmpty(bean.getHouseNumber()) ? "" : bean.getHouseNumber()));
        tvName.setText(bean.getConsigneeName() + "  " + bean.getConsigneeMobile());
    }

    /**
     * 指定地址购买时显示购买地址，就近购买时由骑手就近购买
     */
    private void setNearBuy(String near) {
        // Any value other than "1" falls to the specified-address branch, which shows the
        // purchase-address block again.
        nearBuy = near;
        if ("1".equals(near)) {
            imgZhidingAddr.setImageResource(R.drawable.pay_check_nor);
            imgJiujinAddr.setImageResource(R.drawable.pay_check);
            llQuhuoAddress.setVisibility(View.GONE);
        } else {
            imgZhidingAddr.setImageResource(R.drawable.pay_check);
            imgJiujinAddr.setImageResource(R.drawable.pay_check_nor);
            llQuhuoAddress.setVisibility(View.VISIBLE);
        }
        // Recalculates even when the mode did not change. calculateFee itself returns early while
        // no delivery address is set.
        calculateFee();
    }

    private void showFee(String arrivedDate, String fee, List<DetailsBean> details) {
        tvTime.setText(arrivedDate);
        // The fee is stored before showPrice runs, so the total uses the new value; the details
        // list replaces the adapter's rows.
        errandFee = fee;
        feeAdapter.setList(details);
        showPrice();
    }

    /**
     * 跑腿费与合计（跑腿费 + 物品价格）
     */
    private void showPrice() {
        tvPatuiPrice.setText(TextUtils.isEmpty(errandFee) ? "" : "￥" + errandFee);
        tvPrice.setText("合计￥" + getAmount());
    }

    private String getAmount() {
        // Sums as doubles and prints with Java's default double text: fee "5" and price "12.5"
        // give "17.5", and two empty values give "0.0".
        return "" + (toDouble(errandFee) + toDouble(TextViewUtils.getText(etPrice)));
    }

    private double toDouble(String s) {
        try {
            // Empty or non-numeric text counts as 0, so a half-typed price never throws while the
            // total is recomputed.
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 跑腿标签
     */
    private void loadTags() {
        addSubscription(RunErrandsServer.Builder.getServer().errandTagsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ErrandTagsBean>() {
                    @Override
                    public void handleSuccess(List<ErrandTagsBean> list) {
                        // Clearing and then refilling keeps the same list object the adapter
                        // holds; notifyDataChanged then redraws the tags.
                        tags.clear();
                        tags.addAll(list);
                        tagAdapter.notifyDataChanged();
                    }
                }));
    }

    /**
     * 默认收货地址、预计送达时间与跑腿费
     */
    private void loadErrandOrderInfo() {
        addSubscription(RunErrandsServer.Builder.getServer().errandOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ErrandOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(ErrandOrderBean bean) {
                        // Fills the delivery address only if none was picked yet, so a pick that
                        // returned before this response is not overwritten.
                        if (receiveAddress == null) {
                            receiveAddress = bean.getDefaultAddress();
                            showAddress(receiveAddress, llAddressDeliveryFalse2, llAddressDelivery2, tvAddressDeliveryTrue2, tvNameDeliveryTrue2);
                        }
                        // Shows this reply's fee and details until a calculateFee reply replaces
                        // them.
                        showFee(bean.getArrivedDate(), bean.getErrandFee(), bean.getDetails());
                    }
                }));
    }

    /**
     * 按收货地址、购买地址、重量重新计算跑腿费
     */
    private void calculateFee() {
        // No request is made without a delivery address, because receiveAddress.getId() is read
        // below.
        if (receiveAddress == null) {
            return;
        }
        // Coordinates are sent only in specified-address mode with a purchase address chosen.
        // Otherwise both stay null; in nearby mode they are always null.
        String lat = null;
        String lon = null;
        if ("0".equals(nearBuy) && buyAddress != null) {
            lat = buyAddress.getLatitude();
            lon = buyAddress.getLongitude();
        }
        addSubscription(RunErrandsServer.Builder.getServer().calculateFee(nearBuy, weight, receiveAddress.getId(), lat, lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CalculateFeeBean>() {
                    @Override
                    public void handleSuccess(CalculateFeeBean bean) {
                        showFee(bean.getArrivedDate(), bean.getErrandFee(), bean.getDetails());
                    }
                }));
    }

    private void submit() {
        // Checks stop at the first failure, each showing its own message, in this order:
        // description, purchase address (specified mode only), delivery address, price, then the
        // agreement box.
        if (TextViewUtils.isEmptyWithToash(etContent)) {
            return;
        }
        if ("0".equals(nearBuy) && buyAddress == null) {
            ToastUtils.showShortSafe("请选择购买地址");
            return;
        }
        if (receiveAddress == null) {
            ToastUtils.showShortSafe("请选择收货地址");
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etPrice)) {
            return;
        }
        if (!cbCheckAll.isChecked()) {
            ToastUtils.showShortSafe("尚未接受跑腿代购协议");
            return;
        }
        RunErrandsServer.SetErrandOrderBean order = new RunErrandsServer.SetErrandOrderBean();
        // type "3" marks this as a purchase order. amount reuses getAmount, so it equals the shown
        // fee plus the goods price.
        order.type = "3";//帮我买
        order.description = TextViewUtils.getText(etContent);
        order.errandFee = "0";
        order.goodsPrice = TextViewUtils.getText(etPrice);
        order.goodsTypeWeight = weight;
        order.remark = "";
        order.amount = getAmount();
        // Pickup fields stay unset for nearby purchase. In specified mode buyAddress is non-null,
        // since the earlier check returns otherwise.
        if ("0".equals(nearBuy)) {
            order.pickupAddressId = buyAddress.getId();
            order.pickupLat = buyAddress.getLatitude();
            order.pickupLng = buyAddress.getLongitude();
            order.pickupAddress = buyAddress.getAddress();
        }
        order.deliverAddressId = receiveAddress.getId();
        order.deliverLat = receiveAddress.getLatitude();
        order.deliverLng = receiveAddress.getLongitude();
        order.deliverAddress = receiveAddress.getAddress();
        addSubscription(RunErrandsServer.Builder.getServer().createOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CreateBean>(mContext) {
                    @Override
                    public void handleSuccess(CreateBean bean) {
                        // On success the payment screen opens and this form closes.
                        toActivity(PayRunErrandsOrderActivity.class);
                        finish();
                    }
                }));
    }

    //监听点击手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event acts; key repeats from a held key fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Back first closes the fee popup, and finishes the activity only when the popup is
            // not visible.
            if (rlPurchaseDetails.getVisibility() == View.VISIBLE) {
                rlPurchaseDetails.setVisibility(View.GONE);
            } else {
                finish();
            }
            // Returning true consumes the event, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
