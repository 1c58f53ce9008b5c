/*
 * Screen for requesting a refund on a shop order. It loads the refundable items, prices and refund
 * reasons for the order id passed to start, lets the user pick items and quantities, choose a
 * reason, write a description and attach uploaded images, then posts the refund. Each change to
 * the selection calls calculate, which asks the server for the refund amount and writes it into
 * tvPrice; submit later reads that text back as the applied amount, so the shown price is what
 * gets sent. Order in onCreate matters: the footer must exist before initData adds it, and the
 * adapters must exist before initEvent attaches listeners.
 */
package com.pridelia.smart.core.ui.refund.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseImgActivity;
import com.pridelia.smart.core.adapter.UploadImgAdapter;
import com.pridelia.smart.core.adapter.refund.shop.ShopRefundGoodsAdapter;
import com.pridelia.smart.core.bean.result.RefundReasonListBean;
import com.pridelia.smart.core.bean.result.shop.ShopApplyRefundOrderBean;
import com.pridelia.smart.core.bean.result.shop.ShopCanRefundItemListBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.http.server.UploadServer;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.dialog.RefundReasonDialog;
import com.vondear.rxtool.RxDeviceTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopApplyRefundActivity extends BaseImgActivity implements View.OnClickListener {
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    private View footerView;
    private FooterViewHolder footerViewHolder;
    private ShopRefundGoodsAdapter goodsAdapter = null;
    private UploadImgAdapter uploadImgAdapter;
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;
    /**
     * Added to the typed length for the counter; nothing in this class changes it from 0, so the
     * counter shows just the text length.
     */
    private int num = 0;
    /**
     * Limit checked in afterTextChanged; the counter suffix and the limit toast are separate
     * literals and do not read this field.
     */
    public int mMaxNum = 200;
    /**
     * Read from the intent in initView and sent with every calculate, loadData and submit request.
     */
    public String order_id = "";
    /**
     * Both fields stay empty until loadData succeeds; shopPhone is dialed by the phone links and
     * deliveryPrice is sent as deliveryFee on submit.
     */
    public String shopPhone = "";
    public String deliveryPrice = "";

    @BindView(R.id.tv_reason_prompt)
    TextView tvReasonPrompt;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;

    /**
     * Reasons offered by the dialog; an empty list until loadData replaces it with the server's
     * list.
     */
    private List<RefundReasonListBean> refundReasonListBeans = null;
    /**
     * Reason picked in the dialog; null means none, which blocks submit and keeps the submit
     * button unselected.
     */
    private RefundReasonListBean refundReasonListBean = null;

    /**
     * Puts the order_id extra that initView reads, so the screen should be opened through this
     * method.
     */
    public static void start(Context context, String order_id) {
        Intent starter = new Intent(context, ShopApplyRefundActivity.class);
        starter.putExtra("order_id", order_id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_refund);
        ButterKnife.bind(this);
        initView();
        initFooterView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        setTitle("申请退款");
        order_id = getIntent().getStringExtra("order_id");
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initFooterView() {
        // Inflated without a parent so it can be handed to the upload adapter as its footer; its
        // upload icon is wired to this activity's onClick.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);
        footerViewHolder.ivUpload.setOnClickListener(this);
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter(true);
        // The footer sits after the image items, so tapping it adds a new image rather than
        // replacing one.
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);
        goodsAdapter = new ShopRefundGoodsAdapter();
        listGoods.setAdapter(goodsAdapter);
        refundReasonListBeans = new ArrayList<>();
    }

    private void initEvent() {
        mPublishEdDesc.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private CharSequence wordNum;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的字数
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on every edit; for example 15 characters shows 15/200.
                int number = num + s.length();
                mPublishTextNum.setText("" + number + "/200");
                selectionStart = mPublishEdDesc.getSelectionStart();
                selectionEnd = mPublishEdDesc.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed and the text is
                // set back, which runs this watcher again on the shorter text; the cursor is then
                // clamped to the new length. For example, typing a 201st character at the end
                // deletes range 200 to 201, leaving 200.
                if (wordNum.length() > mMaxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mPublishEdDesc.setText(s);
                    mPublishEdDesc.setSelection(Math.min(tempSelection, mPublishEdDesc.length()));
                    ToastUtils.showLong("最多输入200字");
                }
            }
        });
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Local num shadows the field; it is the item's currently chosen quantity, parsed
                // from its string.
                int num = Integer.parseInt(goodsAdapter.getItem(position).getNum());
                switch (view.getId()) {

                    case R.id.iv_desc:
                        // Decrement stops at 1, so a listed item cannot drop to zero; unchecking
                        // it is how it is left out.
                        if (num == 1) {
                            ToastUtils.showLongSafe("最少选择一个");
                        } else {
                            goodsAdapter.getData().get(position).setNum("" + (num - 1));
                            goodsAdapter.notifyDataSetChanged();
                        }
                        calculate();
                        break;

                    case R.id.iv_add:
                        // Increment stops at the item's item number; e.g. with item number 3, a
                        // chosen 3 shows the limit toast and a chosen 2 becomes 3. calculate runs
                        // in either case.
                        if (num == Integer.parseInt(goodsAdapter.getItem(position).getItemNumber())) {
                            ToastUtils.showLongSafe("选择数量已达上限");
                        } else {
                            goodsAdapter.getData().get(position).setNum("" + (num + 1));
                            goodsAdapter.notifyDataSetChanged();
                        }
                        calculate();
                        break;
                    case R.id.cb_check:
                        if (!(view instanceof CheckBox)) {
                            return;
                        }
                        if (goodsAdapter.getItem(position).isCheck()) {
                            goodsAdapter.getItem(position).setCheck(false);
                        } else {
                            goodsAdapter.getItem(position).setCheck(true);
                        }
                        // iscok ends true only if every item is checked. When any item is
                        // unchecked, the check-all box is cleared and whole-quantity mode is
                        // turned off, so calculate and submit use each item's chosen num instead
                        // of its item number. This branch only clears check-all and does not set
                        // it.
                        boolean iscok = true;
                        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                            if (!goodsAdapter.getData().get(i).isCheck()) {
                                iscok = goodsAdapter.getData().get(i).isCheck();
                            }
                        }
                        if (!iscok) {
                            cbCheckAll.setChecked(iscok);
                            goodsAdapter.setRefundWholeQuantity(iscok);
                        }

                        goodsAdapter.notifyDataSetChanged();
                        calculate();
                        // iscok1 is true when at least one item is checked; the submit button
                        // shows selected only with a checked item and a chosen reason.
                        boolean iscok1 = false;
                        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                            if (goodsAdapter.getData().get(i).isCheck()) {
                                iscok1 = goodsAdapter.getData().get(i).isCheck();
                            }
                        }
                        if (iscok1 && refundReasonListBean != null) {
                            tvSubmit.setSelected(true);
                        } else {
                            tvSubmit.setSelected(false);
                        }
                        break;
                }
            }
        });
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click listener runs, isChecked already holds the box's new
                // state.
                checkAllGoods(cbCheckAll.isChecked());
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Submit needs at least one checked item and a chosen reason; each missing one
                // shows its own toast and nothing is sent. This is checked here rather than read
                // from tvSubmit's selected state.
                boolean ischeck = false;
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    if (goodsAdapter.getData().get(i).isCheck()) {
                        ischeck = goodsAdapter.getData().get(i).isCheck();
                    }
                }

                if (ischeck) {
                    if (refundReasonListBean == null) {
                        ToastUtils.showLongSafe("请选择退款原因");

                    } else {
                        submit();
                    }

                } else {
                    ToastUtils.showLongSafe("请选择退款商品");
                }

            }
        });
        // Tapping an existing image passes its position to selImg, so the upload result replaces
        // that image in selOk.
        uploadImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selImg(position);
            }
        });

        uploadImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the image URL from the adapter data, so it is no longer sent with
                // submit.
                adapter.remove(position);
            }
        });
    }

    @OnClick({R.id.tv_refund_reason, R.id.tv_refund_shop_phone, R.id.tv_refund_shop_phone_b})
    public void onViewClicked(View view) {
        // Leaves without doing anything when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.tv_refund_reason:
                // The dialog gets the reason list as it is now; opened before loadData returns,
                // that list is empty.
                RefundReasonDialog dialog = new RefundReasonDialog(mContext, refundReasonListBeans, new RefundReasonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, RefundReasonListBean refundReasonListBean1) {
                        // Stores the pick, shows its text, hides the prompt once the reason text
                        // is non-empty, and recomputes the submit button's selected state the same
                        // way the item checkbox handler does.
                        refundReasonListBean = refundReasonListBean1;
                        tvRefundReason.setText(refundReasonListBean.getRefundReason());

                        if (!TextViewUtils.isEmpty(tvRefundReason)) {
                            tvReasonPrompt.setVisibility(View.GONE);
                        } else {
                            tvReasonPrompt.setVisibility(View.VISIBLE);
                        }

                        boolean iscok = false;
                        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                            if (goodsAdapter.getData().get(i).isCheck()) {
                                iscok = goodsAdapter.getData().get(i).isCheck();

                            }
                        }
                        if (iscok && refundReasonListBean != null) {
                            tvSubmit.setSelected(true);
                        } else {
                            tvSubmit.setSelected(false);
                        }
                    }
                });
                dialog.show();
                break;
            // No break: both phone views fall through to dialing shopPhone, which is empty until
            // loadData succeeds.
            case R.id.tv_refund_shop_phone:

            case R.id.tv_refund_shop_phone_b:
                RxDeviceTool.dial(mContext, shopPhone);
                break;
        }
    }

    /**
     * Sets whole-quantity mode and every item's check to the same value; with it on, calculate and
     * submit refund each item at its full item number.
     */
    private void checkAllGoods(boolean checked) {
        goodsAdapter.setRefundWholeQuantity(checked);
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            goodsAdapter.getData().get(i).setCheck(checked);
        }

        calculate();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the request from checked items only; the quantity is the item number in
     * whole-quantity mode, otherwise the chosen num. With nothing checked, an empty item list is
     * still sent.
     */
    private void calculate() {
        SupermarketServer.CalculatePrice calculatePrice = new SupermarketServer.CalculatePrice();
        List<SupermarketServer.CalculatePriceGoods> foodInfoList = new ArrayList<>();
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getItem(i).isCheck()) {
                SupermarketServer.CalculatePriceGoods info = new SupermarketServer.CalculatePriceGoods();
                info.itemId = goodsAdapter.getItem(i).getItemId();
                info.itemInfoId = goodsAdapter.getItem(i).getItemInfoId();
                if (goodsAdapter.isRefundWholeQuantity()) {
                    info.refundNumber = goodsAdapter.getItem(i).getItemNumber();
                } else {
                    info.refundNumber = goodsAdapter.getItem(i).getNum();
                }
                foodInfoList.add(info);
            }

        }

        calculatePrice.items = foodInfoList;
        calculatePrice.orderId = order_id;
        addSubscription(SupermarketServer.Builder.getServer()
                .calculatePrice(calculatePrice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String s) {
                        LogUtils.e("" + s);
                        tvPrice.setText(s);
                        tvTotalPrice.setText(s);
                    }
                }));
    }

    private void loadData() {
        addSubscription(SupermarketServer
                .Builder.getServer()
                .applyRefundOrder(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ShopApplyRefundOrderBean>() {
                    @Override
                    public void handleSuccess(ShopApplyRefundOrderBean shopApplyRefundOrderBean) {
                         // Fills shop name, starting price, phone and delivery fee, appends the
                         // refundable items and replaces the reason list used by the dialog.
                         deliveryPrice = shopApplyRefundOrderBean.getDeliveryPrice();

                        shopName.setText(shopApplyRefundOrderBean.getMerchantName());
                        tvPrice.setText(shopApplyRefundOrderBean.getRefundPrice());
                        tvTotalPrice.setText(shopApplyRefundOrderBean.getRefundPrice());
                        shopPhone = shopApplyRefundOrderBean.getMerchantPhone();
                        goodsAdapter.addData(shopApplyRefundOrderBean.getCanRefundItemList());

                        refundReasonListBeans = shopApplyRefundOrderBean.getRefundReasonList();
                    }
                }));
    }

    /**
     * Gathers the same checked items and quantities as calculate, plus the price text, reason
     * text, description and uploaded image URLs, and closes the screen once the server accepts it.
     */
    private void submit() {
        SupermarketServer.RefundOrder order = new SupermarketServer.RefundOrder();
        List<SupermarketServer.RefundOrderGoods> list = new ArrayList<>();
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getItem(i).isCheck()) {
                SupermarketServer.RefundOrderGoods refundOrderGoods = new SupermarketServer.RefundOrderGoods();
                refundOrderGoods.itemId = goodsAdapter.getItem(i).getItemId();
                refundOrderGoods.itemInfoId = goodsAdapter.getItem(i).getItemInfoId();
                if (goodsAdapter.isRefundWholeQuantity()) {
                    refundOrderGoods.refundNumber = goodsAdapter.getItem(i).getItemNumber();
                } else {
                    refundOrderGoods.refundNumber = goodsAdapter.getItem(i).getNum();
                }
                list.add(refundOrderGoods);
            }
        }

        order.foodInfoList = list;
        order.orderId = order_id;
        order.applyRefundAmount = TextViewUtils.getText(tvPrice);
        order.refundReason = TextViewUtils.getText(tvRefundReason);
        order.refundReasonDesc = TextViewUtils.getText(mPublishEdDesc);
       order.imageUrl = uploadImgAdapter.getData();
        order.deliveryFee = deliveryPrice;
        addSubscription(SupermarketServer.Builder.getServer()
                .refundOrder(order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        finish();
                        ToastUtils.showLongSafe("提交成功");
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_upload:
                // Passing the current image count as the position makes selOk append the uploaded
                // URL rather than replace one.
                selImg(uploadImgAdapter.getData().size());
                break;

        }
    }

    @Override
    protected void selOk(int viewId, File file) {
        // viewId is the position given to selImg; the file is sent as a multipart part named file,
        // and the server answers with its URL.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscription(UploadServer.Builder.getServer()
                .image(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String url) {
                        // A position inside the list replaces that image, any other is appended;
                        // e.g. with 2 images, position 1 replaces the second and position 2 adds a
                        // third.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId, url);
                        } else {
                            uploadImgAdapter.addData(url);
                        }
                    }
                }));
    }

    /**
     * Holds the footer's upload icon; ButterKnife.bind fills it through the generated binding for
     * this holder.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
