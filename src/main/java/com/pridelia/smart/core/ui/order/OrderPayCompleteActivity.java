/*
 * Shows the order number and time of a completed payment and closes the screen on the submit
 * button or the back key. start() packs both values into intent extras. onCreate reads them back
 * and writes them into the two bound text views.
 */
package com.pridelia.smart.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.utils.acyivity.AppManager;
import com.pridelia.smart.utils.click.AntiShake;

public class OrderPayCompleteActivity extends BaseActivity {


    @BindView(R.id.tv_order_on)
    TextView tvOrderOn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    private String order_on = "";
    private String time = "";

    /**
     * The extra keys "order_on" and "time" must match the ones read in initView.
     * PayOrderActivity.paySuccess passes its addr and payType arguments into these two slots.
     */
    public static void start(Context context, String orderOn, String time) {
        Intent intent = new Intent(context, OrderPayCompleteActivity.class);
        intent.putExtra("order_on", orderOn);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_complete);
        ButterKnife.bind(this);
        // initView must run before initData, because initData only copies the fields that initView
        // fills from the intent.
        initView();
        initData();
    }

    private void initView() {
        setTitle("支付成功");
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        order_on = getIntent().getStringExtra("order_on");
        time = getIntent().getStringExtra("time");
    }

    private void initData() {
        tvOrderOn.setText(order_on);
        tvOrderTime.setText(time);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // A repeated click on the same id in quick succession is dropped.
        if (AntiShake.check(view.getId())) {
            //判断是否多次点击
            return;
        }
        switch (view.getId()) {


            case R.id.tv_submit:
                AppManager.getInstance().finishActivity(OrderPayCompleteActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AppManager.getInstance().finishActivity(OrderPayCompleteActivity.class);
        }
        // Returns true for every key, so all key events are reported as handled. Back closes the
        // screen only through AppManager.
        return true;
    }
}
