/*
 * Shows a screen titled "订单取消" and closes it on the submit button or the back key.
 * PayOrderActivity.payCancel opens this screen. Nothing is read from the intent, and initData does
 * no work.
 */
package com.pridelia.smart.core.ui.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.utils.acyivity.AppManager;
import com.pridelia.smart.utils.click.AntiShake;

public class OrderPaySuccessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("订单取消");
    }

    private void initData() {
    }
    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // Clicks repeated on the same id within AntiShake's window are ignored.
        if (AntiShake.check(view.getId())) {
            //判断是否多次点击
            return;
        }
        switch (view.getId()) {


            case R.id.tv_submit:
                // AppManager closes this activity by class, not through finish() on this instance.
                AppManager.getInstance().finishActivity(OrderPaySuccessActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AppManager.getInstance().finishActivity(OrderPaySuccessActivity.class);
        }
        // Every key event is consumed, so keys other than back do nothing on this screen.
        return true;
    }
}
