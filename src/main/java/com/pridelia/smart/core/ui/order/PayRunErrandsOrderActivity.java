/*
 * Shows an order payment screen titled "订单支付" whose submit button opens two other pages. Only the
 * submit click is handled. initData does no work, and no data is read from the intent.
 */
package com.pridelia.smart.core.ui.order;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.utils.click.AntiShake;

public class PayRunErrandsOrderActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_run_errands_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("订单支付");
    }

    private void initData() {
    }
    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // Repeated taps on the same id are ignored by AntiShake.
        if (AntiShake.check(view.getId())) {
            //判断是否多次点击
            return;
        }
        switch (view.getId()) {

            case R.id.tv_submit:


                // Both pages are requested in turn, first OrderPaySuccessActivity and then
                // OrderPayCompleteActivity. This screen itself is not finished here.
                toActivity(OrderPaySuccessActivity.class);
                toActivity(OrderPayCompleteActivity.class);
                break;
            default:
                break;
        }
    }

}
