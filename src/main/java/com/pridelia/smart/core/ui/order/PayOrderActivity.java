/*
 * Pays for a takeout order within a countdown window. start() passes a SendOrderBean whose
 * remaining seconds drive a CountDownTimer that updates tvTime and closes the screen at zero.
 * Tapping a pay button selects it and sets a pay code. Submit then hands off to the base class's
 * payPre. loadPayInfo sends the order id and pay code to the server and passes the reply to toPay.
 * Success opens OrderPayCompleteActivity, while cancellation opens OrderPaySuccessActivity, and
 * both close this screen.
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
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayOrderActivity extends BasePayActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.btn_we_chat_pay)
    TextView btnWeChatPay;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;
    /**
     * Remaining pay time in seconds. It stays 0 when the bean gives no value, in which case the
     * timer is created but never started.
     */
    private long djsTime = 0;
    private SendOrderBean sendOrderBean = null;

    /**
     * The bean travels as a Serializable extra under "data", which initView reads back.
     */
    public static void start(Context context, SendOrderBean send) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("data", send);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        setTitle("订单支付");
        sendOrderBean = (SendOrderBean) getIntent().getSerializableExtra("data");
        // TextUtils.isEmpty covers both null and "". A non-numeric string would make parseLong
        // throw here.
        if (!TextUtils.isEmpty(sendOrderBean.getPayRemainingTime())) {
            djsTime = Long.parseLong(sendOrderBean.getPayRemainingTime());
        }
        tvPrice.setText(sendOrderBean.getPayMoney());
    }

    private void initData() {

        // Converts seconds to milliseconds with a one-second tick. For example, djsTime 900 gives
        // 900000 ms and about 900 calls to onTick.
        timer = new CountDownTimer((1000 * djsTime), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                formatTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {

                // When the time runs out, the screen closes without paying.
                finish();
            }
        };
        if (djsTime > 0) {
            timer.start();
        }

        // Submit uses PerfectClickListener instead of the Butter Knife click binding, so it is
        // filtered against double taps by that listener.
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                payPre();
            }
        });
    }

    @OnClick({R.id.btn_we_chat_pay, R.id.btn_alipay})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            //判断是否多次点击
            return;
        }
        // Clears both buttons and then selects only the tapped one, so at most one method shows as
        // chosen.
        btnAlipay.setSelected(false);
        btnWeChatPay.setSelected(false);
        view.setSelected(true);

        switch (view.getId()) {


            case R.id.btn_alipay:

                // The pay code stored here is what loadPayInfo checks and sends to the server.
                setPayCode("1");

                break;
            case R.id.btn_we_chat_pay:
                setPayCode("2");
                break;
        }
    }

    /**
     * Shared by initData, which creates it, and onDestroy, which cancels it.
     */
    CountDownTimer timer;

    /**
     * 毫秒转换为剩余的分、秒并显示
     *
     * @param ms
     */
    public void formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        // Values below 10 are padded to two digits, for example 5 becomes "05".
        String strMinute = minute < 10 ? "0" + minute : minute + "";
        String strSecond = second < 10 ? "0" + second : second + "";

        if (minute > 0) {
            tvTime.setText("剩余支付时间" + strMinute + "分" + strSecond + "秒");
        } else {
            tvTime.setText("剩余支付时间00分" + strSecond + "秒");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to tvTime and onFinish from calling finish() after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void loadPayInfo(CharSequence charSequence) {
        // If no pay code has been set, it shows a toast and sends no request.
        if (TextUtils.isEmpty(getPayCode())) {
            ToastUtils.showLongSafe("请选择支付方式");
            return;
        }
        // The request runs on an io thread and its result is delivered on the main thread, where
        // handleSuccess passes the server reply to toPay.
        addSubscription(
                TakeoutServer.Builder.getServer().pay(sendOrderBean.getOrderId(), getPayCode())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BasePaySubscriber(mContext) {
                            @Override
                            public void handleSuccess(Object o) {
                                toPay(o);
                            }
                        })
        );

    }

    @Override
    protected void paySuccess(String name, String addr, String payType, int code) {
        // Opens the completion page with addr as its order number and payType as its time. payEnd
        // then closes this screen.
        OrderPayCompleteActivity.start(mContext, addr, payType);
        payEnd(name);
    }

    @Override
    protected void payCancel(String msg) {

        // Cancellation goes to the page titled "订单取消" before this screen closes.
        toActivity(OrderPaySuccessActivity.class);

        finish();
    }

    @Override
    protected void payEnd(String msg) {
        finish();
    }
}
