/*
 * Shows the refund progress of one shop order, identified by an order id that start() puts into
 * the intent. onCreate binds the views, reads the id, attaches three list adapters and two
 * rule-dialog listeners, and then requests the refund order once from SupermarketServer. The
 * request runs on an io scheduler, and its result is delivered on the main thread to
 * handleSuccess, which fills the adapters and text views. The order of calls in onCreate matters:
 * initView sets order_id before loadData uses it, and initData creates the adapters before the
 * response can reach them.
 */
package com.pridelia.smart.core.ui.refund.shop;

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
import com.pridelia.smart.core.adapter.refund.shop.ShopRefundProgressAdapter;
import com.pridelia.smart.core.adapter.refund.shop.ShopRefundProgressGoodsAdapter;
import com.pridelia.smart.core.bean.result.shop.ShopRefundOrderBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.dialog.RedEnvelopeReturnRulesDialog;
import com.pridelia.smart.utils.dialog.RefundRulesDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：退款进度
 */

public class ShopRefundProgressActivity extends BaseActivity {
    @BindView(R.id.list_progress)
    RecyclerView listProgress;
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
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
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_red_envelope_return_rules)
    TextView tvRedEnvelopeReturnRules;

    private ShopRefundProgressAdapter refundProgressAdapter = null;
    private ShopRefundProgressGoodsAdapter refundProgressGoodsAdapter = null;
    private UploadImgAdapter uploadImgAdapter = null;

    /**
     * initView overwrites this with the intent extra; the value becomes null if the activity was
     * started without that extra, and the null is then passed to refundOrder.
     */
    public String order_id = "";

    /**
     * The "order_id" key used here must match the key that initView reads back.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, ShopRefundProgressActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_refund_progress);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses them.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }


    private void initView() {
        setTitle("退款进度");
        order_id = getIntent().getStringExtra("order_id");
        // The progress and goods lists stack vertically, while the uploaded-image list scrolls
        // horizontally.
        listProgress.setLayoutManager(new LinearLayoutManager(mContext));
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        refundProgressAdapter = new ShopRefundProgressAdapter();
        listProgress.setAdapter(refundProgressAdapter);

        refundProgressGoodsAdapter = new ShopRefundProgressGoodsAdapter();
        listGoods.setAdapter(refundProgressGoodsAdapter);

        uploadImgAdapter = new UploadImgAdapter();
        listUpload.setAdapter(uploadImgAdapter);
    }

    private void initEvent() {
        // Each tap builds a new dialog on mContext rather than reusing an earlier one.
        tvRule.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RefundRulesDialog(mContext).show();
            }
        });
        tvRedEnvelopeReturnRules.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RedEnvelopeReturnRulesDialog(mContext).show();
            }
        });
    }

    private void loadData() {
        // The callbacks must arrive on the main thread because handleSuccess updates views. The
        // Subscription is handed to BaseActivity through addSubscription.
        addSubscription(SupermarketServer.Builder.getServer().refundOrder(order_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<ShopRefundOrderBean>(mContext) {
            @Override
            public void handleSuccess(ShopRefundOrderBean bean) {
                // Each list comes from the same response bean. The progress adapter also gets the
                // audit status after its records.
                refundProgressGoodsAdapter.addData(bean.getRefundOrderFoods());
                uploadImgAdapter.addData(bean.getImageUrl());
                refundProgressAdapter.addData(bean.getRefundOrderFlowRecords());
                refundProgressAdapter.setAuditStatus(bean.getAuditStatus());
                tvPackingFee.setText(bean.getPackageFee());
                tvDistributionFee.setText(bean.getDeliveryFee());
                tvRefundAmount.setText(bean.getActualRefundAmount());
                // The count gets the 个 suffix, so a value of 3 is shown as "3个".
                tvHongbaoNum.setText(bean.getRedPackNumber() + "个");
                tvReason.setText(bean.getRefundReason());
                // Only channel codes "1" and "2" set a label; any other code leaves tvAccount with
                // its layout text. The channel must be non-null, because equals is called on it.
                if (bean.getRefundChannel().equals("1")) {
                    tvAccount.setText("支付宝");
                } else if (bean.getRefundChannel().equals("2")) {
                    tvAccount.setText("微信");
                }

                // The content-type label is hidden only when there is both a non-empty description
                // and at least one image. For example, a description with an empty image list
                // keeps the label visible.
                if (!TextUtils.isEmpty(bean.getRefundReasonDesc()) && bean.getImageUrl().size() > 0) {
                    tvContentType.setVisibility(View.GONE);
                } else {
                    tvContentType.setVisibility(View.VISIBLE);
                }
                // The description is set whether or not it is empty, so an empty description
                // leaves tvContent blank.
                tvContent.setText(bean.getRefundReasonDesc());
            }
        }));
    }
}
