/*
 * Shows a submitted air-conditioner payment order and pays it through the hooks of
 * BasePayActivity. start packs the order id, the Payment object and three display names into the
 * Intent. onCreate binds the views, then initView reads the id and Payment, initData fills the
 * summary and payer list, and initEvent wires the pay-way row and the submit button. Submitting
 * calls the inherited payPre, and loadPayInfo sends the chosen pay code with the order id to
 * paymentPay, handing the reply to toPay. paySuccess, payCancel and payEnd each close the screen,
 * the first two after opening a follow-up page.
 */
package com.pridelia.smart.core.ui.home.payment;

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
import com.pridelia.smart.base.http.BasePaySubscriber;
import com.pridelia.smart.base.ui.BasePayActivity;
import com.pridelia.smart.core.adapter.postgraduate.AirConditionerOrderAdapter;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;
import com.pridelia.smart.core.ui.order.OrderPayCompleteActivity;
import com.pridelia.smart.core.ui.order.OrderPaySuccessActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 空调缴费订单：提交后的订单信息，选择支付方式（支付宝/微信/余额）后支付
 */
public class AirConditionerOrderActivity extends BasePayActivity {
    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_shushe)
    TextView tvShushe;
    @BindView(R.id.tv_nianxian)
    TextView tvNianxian;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xuehao)
    TextView tvXuehao;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.list_payer)
    RecyclerView listPayer;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set from the Intent in initView and sent unchanged as the order key of the paymentPay
     * request.
     */
    private String orderId = "";
    /**
     * Holds the amounts, student count and student list shown on screen; initData dereferences it,
     * so the payment extra must be present.
     */
    private SchoolServer.Payment payment = null;
    private AirConditionerOrderAdapter airConditionerOrderAdapter = null;

    /**
     * Payment must be Serializable to travel as an extra; initView reads it back with
     * getSerializableExtra under the same key.
     */
    public static void start(Context context, String orderId, SchoolServer.Payment payment, String schoolName, String dormName, String yearsName) {
        Intent intent = new Intent(context, AirConditionerOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payment", payment);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("dormName", dormName);
        intent.putExtra("yearsName", yearsName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_conditioner_order);
        // Binding has to come before initView, initData and initEvent, because all three use the
        // bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setTitle("缴费订单");
        orderId = getIntent().getStringExtra("orderId");
        payment = (SchoolServer.Payment) getIntent().getSerializableExtra("payment");
        listPayer.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        airConditionerOrderAdapter = new AirConditionerOrderAdapter();
        listPayer.setAdapter(airConditionerOrderAdapter);

        tvXuexiao.setText(getIntent().getStringExtra("schoolName"));
        tvShushe.setText(getIntent().getStringExtra("dormName"));
        tvNianxian.setText(getIntent().getStringExtra("yearsName"));
        // Values are shown as given, with a suffix or currency sign joined by string
        // concatenation, so a studentCount of 3 shows as 3人.
        tvNum.setText(payment.studentCount + "人");
        tvPrice.setText("￥" + payment.airAmount);
        tvDeposit.setText("￥" + payment.depositAmount);
        tvTotalPrice.setText("￥" + payment.totalAmount);
        // 第一位是本人，显示在上方；其余缴费人在列表中
        List<PayerInformationBean> students = new ArrayList<>(payment.studentList);
        // The list is a copy of payment.studentList, so removing the first entry below leaves the
        // Payment untouched. With three students the first fills the header fields and the adapter
        // gets the other two; with an empty list the header fields are not set and the adapter
        // receives an empty list.
        if (!students.isEmpty()) {
            tvName.setText(students.get(0).getStudentName());
            tvXuehao.setText(students.get(0).getStudentNumber());
            tvPhone.setText(students.get(0).getStudentMobile());
            students.remove(0);
        }
        airConditionerOrderAdapter.addData(students);
    }

    private void initEvent() {
        tvPayWay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popSelPayWay();
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payPre();
            }
        });
    }

    @Override
    protected void onPayWaySelEnd(String bean, int position) {
        // Shows the label of the chosen pay way on the row that opened the selection.
        tvPayWay.setText(bean);
    }

    @Override
    protected void loadPayInfo(CharSequence text) {
        // Stops with a toast until a pay way has been chosen, so no request goes out with an empty
        // pay code.
        if (TextUtils.isEmpty(getPayCode())) {
            ToastUtils.showLongSafe("请选择支付方式");
            return;
        }
        // The request runs on the IO scheduler and its result is observed on the main thread,
        // since toPay and the later hooks touch the UI; the Subscription is handed to
        // addSubscription.
        addSubscription(SchoolServer.Builder.getServer().paymentPay(orderId, getPayCode())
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
        // Opens the completion page with the returned order number and time, then reuses payEnd to
        // close this screen.
        OrderPayCompleteActivity.start(mContext, orderNo, time);
        payEnd(orderAmount);
    }

    @Override
    protected void payCancel(String message) {
        // A cancelled payment still leaves this screen, opening OrderPaySuccessActivity in its
        // place.
        toActivity(OrderPaySuccessActivity.class);
        finish();
    }

    @Override
    protected void payEnd(String message) {
        finish();
    }
}
