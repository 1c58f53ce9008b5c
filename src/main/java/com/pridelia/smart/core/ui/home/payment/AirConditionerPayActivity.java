/*
 * Pays an existing air-conditioner record by its id, with the amount shown exactly as passed in.
 * Two buttons choose the pay way: onViewClicked marks the tapped one selected and stores pay code
 * "1" for the Alipay button or "2" for the WeChat button. Submit calls the inherited payPre.
 * loadPayInfo refuses to go on without a pay code, then requests paymentPay with the id and code
 * and passes the reply to toPay. The finishing hooks match those of the order screen.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BasePaySubscriber;
import com.pridelia.smart.base.ui.BasePayActivity;
import com.pridelia.smart.core.ui.order.OrderPayCompleteActivity;
import com.pridelia.smart.core.ui.order.OrderPaySuccessActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 空调缴费记录去支付：按记录 id 支付
 */
public class AirConditionerPayActivity extends BasePayActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.btn_we_chat_pay)
    TextView btnWeChatPay;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;

    /**
     * Record id from the Intent, sent as the key of the paymentPay request.
     */
    private String id = "";

    public static void start(Context context, String id, String airAmount) {
        Intent intent = new Intent(context, AirConditionerPayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("airAmount", airAmount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_conditioner_pay);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("订单支付");
        id = getIntent().getStringExtra("id");
        // The amount string is shown exactly as passed to start, with no currency sign added.
        tvPrice.setText(getIntent().getStringExtra("airAmount"));
    }

    private void initData() {
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                payPre();
            }
        });
    }

    @OnClick({R.id.btn_we_chat_pay, R.id.btn_alipay})
    public void onViewClicked(View view) {
        // AntiShake.check returning true means the view was tapped again too soon, so the tap is
        // dropped before any selection changes.
        if (AntiShake.check(view.getId())) {
            //判断是否多次点击
            return;
        }
        // Clearing both buttons before selecting the tapped one keeps just one of them selected.
        btnAlipay.setSelected(false);
        btnWeChatPay.setSelected(false);
        view.setSelected(true);
        // The pay code stays empty until one of these buttons is tapped, which loadPayInfo checks
        // before sending anything.
        switch (view.getId()) {
            case R.id.btn_alipay:
                setPayCode("1");
                break;
            case R.id.btn_we_chat_pay:
                setPayCode("2");
                break;
        }
    }

    @Override
    protected void loadPayInfo(CharSequence charSequence) {
        if (TextUtils.isEmpty(getPayCode())) {
            ToastUtils.showLongSafe("请选择支付方式");
            return;
        }
        addSubscription(SchoolServer.Builder.getServer().paymentPay(id, getPayCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasePaySubscriber(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        toPay(o);
                    }
                }));
    }

    @Override
    protected void paySuccess(String orderAmount, String orderNo, String time, int payWay) {
        OrderPayCompleteActivity.start(mContext, orderNo, time);
        // Closes the screen after the completion page has been started.
        payEnd(orderAmount);
    }

    @Override
    protected void payCancel(String message) {
        // On cancel the screen also closes, after opening OrderPaySuccessActivity.
        toActivity(OrderPaySuccessActivity.class);
        finish();
    }

    @Override
    protected void payEnd(String message) {
        finish();
    }
}
