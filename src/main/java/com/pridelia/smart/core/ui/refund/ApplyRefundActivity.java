/*
 * Runs the refund request screen for one order, reading the order id from the launching Intent and
 * loading refundable goods, reasons, merchant name, phone and prices from TakeoutServer. Every
 * change to goods selection or quantity posts the checked goods to the price endpoint and writes
 * the returned string into both price labels. The submit button is marked selected only while at
 * least one row is checked and a reason is chosen, and its click checks both again before sending.
 * Picked images are uploaded one at a time, and their returned strings fill the list that submit
 * sends as imageUrl.
 */
package com.pridelia.smart.core.ui.refund;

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
import com.pridelia.smart.core.adapter.refund.RefundGoodsAdapter;
import com.pridelia.smart.core.bean.result.ApplyRefundOrderBean;
import com.pridelia.smart.core.bean.result.RefundReasonListBean;
import com.pridelia.smart.http.server.TakeoutServer;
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

public class ApplyRefundActivity extends BaseImgActivity implements View.OnClickListener {

    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason_prompt)
    TextView tvReasonPrompt;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Puts the id under the "order_id" extra, the key initView reads back.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    private UploadImgAdapter uploadImgAdapter;
    private RefundGoodsAdapter goodsAdapter = null;
    private View footerView;
    private FooterViewHolder footerViewHolder;
    /**
     * Added to the text length in the counter label and never changed from 0 here; the goods
     * listener declares its own local num, which shadows this field.
     */
    private int num = 0;
    /**
     * Limit checked by the description watcher; the counter label and the toast text hardcode 200
     * separately, so they only agree while this stays 200.
     */
    public int mMaxNum = 200;
    public String order_id = "";
    /**
     * Empty until loadData succeeds; the dial clicks pass whatever it holds at that moment.
     */
    public String shopPhone = "";
    /**
     * Taken from the load result and sent back unchanged as deliveryFee on submit.
     */
    public String deliveryPrice = "";


    /**
     * Starts as the empty list from initData and is replaced by the server's list on load.
     */
    private List<RefundReasonListBean> refundReasonListBeans = null;
    /**
     * The reason picked in the dialog; null until then, and submit refuses to run while it is
     * null.
     */
    private RefundReasonListBean refundReasonListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        // Must run before the init steps, since they all use the bound fields.
        ButterKnife.bind(this);
        initView();
        // The footer is built before initData because initData attaches it to the upload adapter.
        initFooterView();
        initData();
        // Listeners go on the adapters that initData creates, so this must follow it.
        initEvent();
        // Loading last means the goods arrive in an adapter whose listeners are already set.
        loadData();

    }

    private void initView() {
        setTitle("申请退款");
        // Overwrites the "" default, so a launch without the extra leaves order_id null.
        order_id = getIntent().getStringExtra("order_id");
        // Images scroll sideways, with the upload footer after the last one.
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initFooterView() {
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);
        // A tap on the footer icon reaches this activity's onClick.
        footerViewHolder.ivUpload.setOnClickListener(this);
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter(true);
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);
        goodsAdapter = new RefundGoodsAdapter();
        listGoods.setAdapter(goodsAdapter);
        // Gives the reason dialog a list to show even before loadData replaces it.
        refundReasonListBeans = new ArrayList<>();
    }

    private void initEvent() {
        // Updates the counter after each edit and trims input that goes past mMaxNum.
        mPublishEdDesc.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;//记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can compare its length with the limit.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Since num is 0, 37 characters show as "37/200".
                int num_ = s.length() + num;
                mPublishTextNum.setText(num_ + "/200");
                selectionStart = mPublishEdDesc.getSelectionStart();
                selectionEnd = mPublishEdDesc.getSelectionEnd();
                // Deletes from one before the cursor to the selection end; typing a 201st
                // character at the end puts the cursor at 201 and removes the range 200 to 201,
                // leaving 200.
                if (wordNum.length() > mMaxNum) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    // The cursor is saved before setText and clamped to the new length, so
                    // setSelection never gets an index past the end.
                    int tempSelection = selectionEnd;
                    mPublishEdDesc.setText(s);
                    mPublishEdDesc.setSelection(Math.min(tempSelection, mPublishEdDesc.length()));
                    ToastUtils.showLong("最多输入200字");
                }
            }
        });

        // Handles the minus, plus and checkbox in each goods row; num is parsed from a string, so
        // a non-numeric value throws NumberFormatException here.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String s = goodsAdapter.getItem(position).getNum();
                int num = Integer.parseInt(s);
                switch (view.getId()) {
                    case R.id.iv_desc:
                        // Quantity never drops below 1; at 1 only a toast shows, but the price is
                        // still recalculated.
                        if (num == 1) {
                            ToastUtils.showLongSafe("最少选择一个");
                        } else {
                            goodsAdapter.getData().get(position).setNum((num - 1) + "");
                            goodsAdapter.notifyDataSetChanged();
                        }
                        calculate();
                        break;
                    case R.id.iv_add:
                        // The cap is the row's itemNumber; with itemNumber "3", num 3 is refused
                        // while num 2 becomes "3".
                        if (num == Integer.parseInt(goodsAdapter.getItem(position).getItemNumber())) {
                            ToastUtils.showLongSafe("选择数量已达上限");
                        } else {
                            goodsAdapter.getData().get(position).setNum((num + 1) + "");
                            goodsAdapter.notifyDataSetChanged();
                        }
                        calculate();
                        break;
                    case R.id.cb_check:
                        // Flips the bean's flag rather than reading the CheckBox, then the adapter
                        // refresh redraws the row from the bean.
                        if (view instanceof CheckBox) {
                            if ((goodsAdapter.getItem(position).isCheck()) == true) {
                                goodsAdapter.getItem(position).setCheck(false);
                            } else {
                                goodsAdapter.getItem(position).setCheck(true);
                            }

                            //判断 是否取消 全选
                            boolean b = true;
                            // b ends false if any row is unchecked, so unchecking one row clears
                            // check-all; checking rows never turns check-all back on.
                            for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                                if (goodsAdapter.getData().get(i).isCheck() != true) {
                                    b = goodsAdapter.getData().get(i).isCheck();
                                }
                            }
                            if (b == false) {
                                cbCheckAll.setChecked(false);
                                // With whole-quantity off, prices and submit use each row's num
                                // instead of its full itemNumber.
                                goodsAdapter.setRefundWholeQuantity(b);
                            }
                            goodsAdapter.notifyDataSetChanged();
                            calculate();
                            //判断 提交按钮
                            b = false;
                            // b ends true if any row is checked, which together with a chosen
                            // reason marks submit selected.
                            for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                                if (goodsAdapter.getData().get(i).isCheck() == true) {
                                    b = goodsAdapter.getData().get(i).isCheck();
                                }
                            }
                            if (b == true && refundReasonListBean != null) {
                                tvSubmit.setSelected(true);
                            } else {
                                tvSubmit.setSelected(false);
                            }


                        }
                        break;
                }

            }
        });
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box after the click has toggled it and applies that state to every
                // row.
                checkAllGoods(cbCheckAll.isChecked());

            }
        });

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Repeats the selection check because the button takes clicks even when not
                // selected; rows are checked before the reason, so that toast wins when both are
                // missing.
                boolean b = false;
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    if (goodsAdapter.getData().get(i).isCheck() == true) {
                        b = goodsAdapter.getData().get(i).isCheck();
                    }
                }
                if (b != true) {
                    ToastUtils.showLongSafe("请选择退款商品");
                    return;
                } else if (refundReasonListBean == null) {
                    ToastUtils.showLongSafe("请选择退款原因");
                    return;
                }
                submit();

            }
        });

        uploadImgAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped image's position, an index that already exists in the list.
                selImg(position);
            }
        });

        uploadImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the image here also leaves it out of imageUrl on submit.
                adapter.remove(position);
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                // The list size is one past the last image; with two images this passes 2, an
                // index selOk appends at.
                selImg(uploadImgAdapter.getData().size());
                break;
        }
    }

    @OnClick({R.id.tv_refund_reason, R.id.tv_refund_shop_phone, R.id.tv_refund_shop_phone_b})
    public void onViewClicked(View v) {
        // Returns early when AntiShake.check flags this id as a repeated click.
        if (AntiShake.check(v.getId())) {     //判断是否多次点击
            return;
        }
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.tv_refund_reason:
                // The dialog gets the list held right now, which is still empty if loadData has
                // not returned.
                new RefundReasonDialog(mContext, refundReasonListBeans, new RefundReasonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, RefundReasonListBean listBean) {
                        refundReasonListBean = listBean;
                        tvRefundReason.setText(refundReasonListBean.getRefundReason());
                        // Hides tvReasonPrompt only when the label text is non-empty, so a reason
                        // with empty refundReason text leaves the prompt showing.
                        if (!TextViewUtils.isEmpty(tvRefundReason)) {
                            tvReasonPrompt.setVisibility(View.GONE);
                        } else {
                            tvReasonPrompt.setVisibility(View.VISIBLE);
                        }
                        //判断 提交按钮
                        boolean b = false;
                        // Same rule as the checkbox path: selected only with at least one checked
                        // row and a reason.
                        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                            if (goodsAdapter.getData().get(i).isCheck() == true) {
                                b = goodsAdapter.getData().get(i).isCheck();
                            }
                        }
                        if (b == true && refundReasonListBean != null) {
                            tvSubmit.setSelected(true);
                        } else {
                            tvSubmit.setSelected(false);
                        }


                    }
                }).show();

                break;
            case R.id.tv_refund_shop_phone:
            case R.id.tv_refund_shop_phone_b:
                // Dials shopPhone as it stands, which is empty before loadData has succeeded.
                RxDeviceTool.dial(mContext, shopPhone);
                break;

        }
    }


    /**
     * Sets whole-quantity mode and every row's check to the same flag, so check-all sends each
     * item's full itemNumber rather than its chosen num.
     */
    private void checkAllGoods(boolean b) {
        goodsAdapter.setRefundWholeQuantity(b);//是否选中
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            goodsAdapter.getData().get(i).setCheck(b);//选中的商品
        }
        // calculate reads the beans, not the views, so it need not wait for the redraw.
        calculate();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 计算价格
     */
    private void calculate() {
        // The request is rebuilt on each call from the current selection; with no row checked an
        // empty items list is sent.
        TakeoutServer.CalculatePrice calculatePrice = new TakeoutServer.CalculatePrice();
        List<TakeoutServer.CalculatePriceGoods> data = new ArrayList<>();
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getItem(i).isCheck()) {
                TakeoutServer.CalculatePriceGoods item = new TakeoutServer.CalculatePriceGoods();
                item.itemId = goodsAdapter.getItem(i).getItemId();
                item.itemInfoId = goodsAdapter.getItem(i).getItemInfoId();
                // With itemNumber "3" and num "1", this sends "3" while check-all is on and "1"
                // after it is cleared.
                if (goodsAdapter.isRefundWholeQuantity() == true) {
                    item.refundNumber = goodsAdapter.getItem(i).getItemNumber();
                } else {
                    item.refundNumber = goodsAdapter.getItem(i).getNum();
                }
                data.add(item);
            }

        }
        calculatePrice.items = data;
        calculatePrice.orderId = order_id;
        addSubscription(TakeoutServer.Builder.getServer()
                .calculatePrice(calculatePrice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        LogUtils.e("" + result);
                        // The returned string is shown as-is in both labels, and submit later
                        // reads tvPrice as the refund amount.
                        tvPrice.setText(result);
                        tvTotalPrice.setText(result);
                    }
                }));
    }

    /**
     * 获取数据
     */
    private void loadData() {
        addSubscription(TakeoutServer.Builder.getServer().applyRefundOrder(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ApplyRefundOrderBean>() {
                    @Override
                    public void handleSuccess(ApplyRefundOrderBean result) {
                        deliveryPrice = result.getDeliveryPrice();
                        shopName.setText(result.getMerchantName());
                        // The server's refund price fills both labels until the first calculate
                        // overwrites them.
                        tvPrice.setText(result.getRefundPrice());
                        tvTotalPrice.setText(result.getRefundPrice());
                        shopPhone = result.getMerchantPhone();
                        // addData appends, so the goods list relies on this load running once per
                        // screen.
                        goodsAdapter.addData(result.getCanRefundItemList());
                        // Replaces the placeholder; a dialog already open keeps the list it was
                        // given.
                        refundReasonListBeans = result.getRefundReasonList();
                    }
                }));
    }

    /**
     * 申请提交
     */
    private void submit() {
        TakeoutServer.RefundOrder refundOrder = new TakeoutServer.RefundOrder();
        List<TakeoutServer.RefundOrderGoods> data = new ArrayList<>();
        // Uses the same checked-rows filter and refundNumber rule as calculate, so the quantities
        // match the last priced ones.
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getItem(i).isCheck()) {
                TakeoutServer.RefundOrderGoods item = new TakeoutServer.RefundOrderGoods();
                item.itemId = goodsAdapter.getItem(i).getItemId();
                item.itemInfoId = goodsAdapter.getItem(i).getItemInfoId();
                if (goodsAdapter.isRefundWholeQuantity() == true) {
                    item.refundNumber = goodsAdapter.getItem(i).getItemNumber();
                } else {
                    item.refundNumber = goodsAdapter.getItem(i).getNum();
                }
                data.add(item);
            }

        }

        refundOrder.foodInfoList = data;
        refundOrder.orderId = order_id;
        // The amount is the text last written into tvPrice by calculate or loadData.
        refundOrder.applyRefundAmount = TextViewUtils.getText(tvPrice);
        refundOrder.refundReason = TextViewUtils.getText(tvRefundReason);
        refundOrder.refundReasonDesc = TextViewUtils.getText(mPublishEdDesc);
        // Passes the upload adapter's data list, the strings returned by each upload.
        refundOrder.imageUrl = uploadImgAdapter.getData();
        refundOrder.deliveryFee = deliveryPrice;

        addSubscription(TakeoutServer.Builder.getServer().refundOrder(refundOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // Closes the screen on success, then shows the success toast.
                        finish();
                        ToastUtils.showLongSafe("提交成功");
                    }
                }));
    }

    @Override
    protected void selOk(int viewId, File file) {
        // Wraps the picked file as a multipart part named "file" that carries the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.
                createFormData("file", file.getName(), requestFile);
        addSubscription(UploadServer.Builder.getServer().image(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        // viewId is read as a slot index: with two images, 1 replaces the second
                        // and 2 adds a third.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId, result);
                        } else {
                            uploadImgAdapter.addData(result);
                        }
                    }
                }));
    }

    /**
     * Holds the upload icon from the footer inflated in initFooterView.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        /**
         * A footer layout without iv_upload fails at this bind, since the holder's binding
         * requires that view.
         */
        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
