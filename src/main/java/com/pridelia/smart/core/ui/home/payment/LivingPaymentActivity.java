/*
 * Lists the payment functions fetched once from the school server and sends a tapped entry either
 * to AirConditionerActivity or to a web page. onCreate binds the views, sets up the list and its
 * adapter, registers the click handler and then starts the request. The request's subscriber
 * appends the returned rows to that same adapter on the main thread. The click handler and the
 * request callback both use the paymentAdapter field, so it must be created before either of them
 * runs.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.payment.LivingPaymentAdapter;
import com.pridelia.smart.core.bean.payment.LivingPaymentBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 生活缴费
 */
public class LivingPaymentActivity extends BaseActivity {

    @BindView(R.id.list_type)
    RecyclerView listType;

    /**
     * Created in initData; until then it is null, which is why initData runs before initEvent and
     * loadLiving.
     */
    private LivingPaymentAdapter paymentAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bound views are looked up in
        // the inflated layout; initView then uses listType.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_payment);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

        loadLiving();

    }

    private void initView() {
        setTitle("校园缴费");
        listType.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        paymentAdapter = new LivingPaymentAdapter();
        listType.setAdapter(paymentAdapter);
    }

    private void initEvent() {
        paymentAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The native air-conditioner screen opens only when the jump type is "1" and the
                // Android jump URL is exactly "airConditioningLeasing"; jump type "1" with any
                // other URL falls through to the web page.
                if (paymentAdapter.getItem(position).getJumpType().equals("1") && paymentAdapter.getItem(position).getAndroidJumpUrl().equals("airConditioningLeasing")) {
                    toActivity(AirConditionerActivity.class);
                } else {
                    // Every other entry loads its Android jump URL in WebToolsActivity under the
                    // same fixed title.
                    WebToolsActivity.startWebActivity(mContext, "校园电费", paymentAdapter.getItem(position).getAndroidJumpUrl());

                }

            }
        });
    }

    /**
     * load
     */
    private void loadLiving() {
        // The request runs on an IO thread and its result is delivered on the main thread, because
        // handleSuccess changes the adapter.
        addSubscription(SchoolServer.Builder.getServer().schoolPayFunction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<LivingPaymentBean>(mContext) {
                    @Override
                    public void handleSuccess(List<LivingPaymentBean> data) {
                        // addData appends without clearing; loadLiving is called only from
                        // onCreate, so the list is filled once per activity instance.
                        paymentAdapter.addData(data);
                    }
                }));
    }
}
