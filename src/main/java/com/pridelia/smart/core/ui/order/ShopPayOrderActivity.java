/*
 * Lets the user pay for a placed order. The SendOrderBean in the Intent supplies the price, the
 * order id and the remaining pay time in seconds. A CountDownTimer shows the time left as minutes
 * and seconds and closes the screen when it runs out. The two pay buttons store pay code "1" or
 * "2". The submit view calls payPre from BasePayActivity, and this class supplies loadPayInfo,
 * which requests payment data for the order and passes it to toPay. The success, cancel and end
 * callbacks choose the next screen and close this one.
 */
package com.pridelia.smart.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPayOrderActivity extends BasePayActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;
    @BindView(R.id.btn_we_chat_pay)
    TextView btnWeChatPay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "data" extra in initView; start() puts it there.
     */
    private SendOrderBean sendOrderBean = null;

    /**
     * Seconds left to pay. It stays 0 when the bean gives no remaining time.
     */
    private long djsTime = 0;

    CountDownTimer timer;

    public static void start(Context context, SendOrderBean dataBean) {
        Intent starter = new Intent(context, ShopPayOrderActivity.class);
        starter.putExtra("data", dataBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay_order);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        setTitle("订单支付");
        sendOrderBean = (SendOrderBean) getIntent().getSerializableExtra("data");
        // A non-numeric value makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(sendOrderBean.getPayRemainingTime()))
            djsTime = Long.parseLong(sendOrderBean.getPayRemainingTime());
        tvPrice.setText(sendOrderBean.getPayMoney());
    }

    private void initData() {
        // For example, djsTime 900 gives a 900000 ms timer that ticks every 1000 ms. The timer is
        // built even when djsTime is 0, so onDestroy always has one to cancel.
        timer = new CountDownTimer(djsTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                formatTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        // With no time left, the timer never starts and tvTime keeps its layout text.
        if (djsTime > 0) {
            timer.start();
        }

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payPre();
            }
        });
    }

    /**
     * Both buttons are cleared and then the clicked one is selected, so only one pay method looks
     * chosen. The code it sets is what loadPayInfo checks.
     */
    @OnClick({R.id.btn_alipay, R.id.btn_we_chat_pay})
    public void onViewClicked(View v) {
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        btnAlipay.setSelected(false);
        btnWeChatPay.setSelected(false);
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.btn_alipay:
                setPayCode("1");
                break;
            case R.id.btn_we_chat_pay:
                setPayCode("2");
                break;
        }
    }

    /**
     * 将剩余毫秒数显示为剩余支付时间的分秒
     */
    public void formatTime(long ms) {
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        String m = "", s = "";
        if (minute < 10) {
            m = "0" + minute;
        } else {
            m = "" + minute;
        }
        if (second < 10) {
            s = "0" + second;
        } else {
            s = "" + second;
        }
        if (minute > 0) {
            tvTime.setText("剩余支付时间" + m + "分" + s + "秒");
        } else {
            tvTime.setText("剩余支付时间00分" + s + "秒");
        }

    }

    /**
     * Cancelling stops onTick writing to tvTime, and onFinish calling finish, after the activity
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The request uses sendOrderBean's order id, not the orderId argument. With no pay method
     * chosen, it shows a toast and sends nothing.
     */
    @Override
    protected void loadPayInfo(CharSequence orderId) {
        if (TextUtils.isEmpty(getPayCode())) {
            ToastUtils.showLongSafe("请选择支付方式");
            return;
        }
        addSubscription(SupermarketServer.Builder.getServer()
                .pay(sendOrderBean.getOrderId(), getPayCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BasePaySubscriber(mContext) {
                    @Override
                    public void handleSuccess(Object item) {
                        toPay(item);
                    }
                }));
    }

    /**
     * Opens the completion screen with both ids, then payEnd closes this one.
     */
    @Override
    protected void paySuccess(String purpose, String orderId, String orderNumber, int payCode) {
        OrderPayCompleteActivity.start(mContext, orderId, orderNumber);
        payEnd(purpose);
    }

    /**
     * Opens OrderPaySuccessActivity and closes this screen.
     */
    @Override
    protected void payCancel(String orderId) {
        toActivity(OrderPaySuccessActivity.class);
        finish();
    }

    @Override
    protected void payEnd(String purpose) {
        finish();
    }
}
