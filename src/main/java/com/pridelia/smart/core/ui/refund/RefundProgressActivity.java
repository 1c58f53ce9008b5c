/*
 * Shows the refund progress of one order. A static start helper launches the screen with the order
 * id as an intent extra. onCreate binds the views, sets up list layouts, adapters and click
 * handlers, and then requests the refund record from the takeout server. The request runs on an io
 * scheduler and delivers its result on the main thread. There the success callback fills the
 * goods, uploaded-image and flow-record lists plus the fee, amount, reason and account text views.
 * The call order in onCreate matters, because loadData reads order_id and the adapters that the
 * earlier steps create.
 */
package com.pridelia.smart.core.ui.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.UploadImgAdapter;
import com.pridelia.smart.core.adapter.refund.RefundProgressAdapter;
import com.pridelia.smart.core.adapter.refund.RefundProgressGoodsAdapter;
import com.pridelia.smart.core.bean.result.RefundOrderBean;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.dialog.RedEnvelopeReturnRulesDialog;
import com.pridelia.smart.utils.dialog.RefundRulesDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundProgressActivity extends BaseActivity {
    @BindView(R.id.list_progress)
    RecyclerView listProgress;
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_packing_fee)
    TextView tvPackingFee;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_hongbao_num)
    TextView tvHongbaoNum;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_content_type)
    TextView tvContentType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_red_envelope_return_rules)
    TextView tvRedEnvelopeReturnRules;

    /**
     * These adapters start null and are assigned in initData, and the success callback writes into
     * them, so initData must run before loadData.
     */
    private RefundProgressAdapter refundProgressAdapter = null;
    private RefundProgressGoodsAdapter refundProgressGoodsAdapter = null;
    private UploadImgAdapter uploadImgAdapter = null;
    /**
     * initView replaces this default with the "order_id" extra; if the extra is absent,
     * getStringExtra returns null and that null is what loadData sends.
     */
    public String order_id = "";


    /**
     * Stores the id under the same "order_id" key that initView reads back, so the two literals
     * must stay identical.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, RefundProgressActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_progress);
        // Binding has to follow setContentView so the annotated fields are non-null before
        // initView calls methods on the RecyclerViews.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        setTitle("退款进度");
        // Read here rather than in loadData because the request below needs it and runs last in
        // onCreate.
        order_id = getIntent().getStringExtra("order_id");
        listProgress.setLayoutManager(new LinearLayoutManager(mContext));
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Uploaded images scroll horizontally, while the progress and goods lists stack
        // vertically.
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        refundProgressAdapter = new RefundProgressAdapter();
        listProgress.setAdapter(refundProgressAdapter);
        refundProgressGoodsAdapter = new RefundProgressGoodsAdapter();
        listGoods.setAdapter(refundProgressGoodsAdapter);
        uploadImgAdapter = new UploadImgAdapter();
        listUpload.setAdapter(uploadImgAdapter);
    }

    private void initEvent() {
        //退款规则
        tvRule.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RefundRulesDialog(mContext).show();
            }
        });
        //红包返还规则
        tvRedEnvelopeReturnRules.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RedEnvelopeReturnRulesDialog(mContext).show();
            }
        });
    }

    private void loadData() {
        // The subscription is handed to BaseActivity through addSubscription; work is subscribed
        // on Schedulers.io() and observed on the main thread because handleSuccess writes to
        // views.
        addSubscription(
                TakeoutServer.Builder.getServer()
                        .refundOrder(order_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<RefundOrderBean>(mContext) {
                            @Override
                            public void handleSuccess(RefundOrderBean result) {
                                refundProgressGoodsAdapter.addData(result.getRefundOrderFoods());
                                uploadImgAdapter.addData(result.getImageUrl());
                                refundProgressAdapter.addData(result.getRefundOrderFlowRecords());
                                refundProgressAdapter.setAuditStatus(result.getAuditStatus());
                                tvPackingFee.setText(result.getPackageFee());
                                tvDistributionFee.setText(result.getDeliveryFee());
                                tvRefundAmount.setText(result.getActualRefundAmount());
                                // The red-pack count is turned into text by string concatenation
                                // with a unit suffix, so a count of 3 shows as 3 followed by that
                                // suffix.
                                tvHongbaoNum.setText(result.getRedPackNumber() + "个");
                                tvReason.setText(result.getRefundReason());
                                // Channel codes "1" and "2" each select a fixed label; any other
                                // code leaves tvAccount showing whatever text it already had.
                                if (result.getRefundChannel().equals("1")) {
                                    tvAccount.setText("支付宝");
                                } else if (result.getRefundChannel().equals("2")) {
                                    tvAccount.setText("微信");
                                }
                                // The content-type label is hidden only when the description is
                                // non-empty and at least one image exists; a description with zero
                                // images, or images with an empty description, keeps it visible.
                                if (!TextUtils.isEmpty(result.getRefundReasonDesc()) && (result.getImageUrl().size()>0)){
                                    tvContentType.setVisibility(View.GONE);
                                }else {
                                    tvContentType.setVisibility(View.VISIBLE);
                                }
                                // Set independently of the visibility branch above, so an empty
                                // description just leaves the content text empty.
                                tvContent.setText(result.getRefundReasonDesc());
                            }

                        }));

    }
}
