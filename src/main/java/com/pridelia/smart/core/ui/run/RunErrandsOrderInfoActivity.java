/*
 * Shows the details of one errand order: delivery time, consignee address, name and phone, the
 * errand fee and a list of fee lines. onCreate binds the views, sets up the list and its adapter,
 * and then starts a single request. The reply is handled on the main thread and written straight
 * into the views, and the fee lines go to the adapter. The adapter must exist before the request
 * starts, because the success callback uses it.
 */
package com.pridelia.smart.core.ui.run;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.campus.RunErrandsBuyOkAdapter;
import com.pridelia.smart.core.bean.errand.ErrandOrderBean;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.http.server.RunErrandsServer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 跑腿订单详情：送达时间、收货地址、跑腿费明细
 */
public class RunErrandsOrderInfoActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_patui_price)
    TextView tvPatuiPrice;

    private RunErrandsBuyOkAdapter feeAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_errands_order_info);
        ButterKnife.bind(this);
        initView();
        initData();
        loadOrderInfo();
    }

    private void initView() {
        setTitle("订单详情");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        feeAdapter = new RunErrandsBuyOkAdapter();
        listContent.setAdapter(feeAdapter);
    }

    private void loadOrderInfo() {
        // The request runs on the io scheduler and the callback runs on the main thread, since the
        // callback touches views. The subscription is handed to the base class's addSubscription.
        addSubscription(RunErrandsServer.Builder.getServer().errandOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ErrandOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(ErrandOrderBean bean) {
                        tvTime.setText(bean.getArrivedDate());
                        AddressBean address = bean.getDefaultAddress();
                        if (address != null) {
                            // The house number is appended with no separator and skipped when
                            // empty. When the order has no default address, both address views
                            // keep their layout text.
                            tvAddress.setText(address.getAddress() + (TextUtils.isEmpty(address.getHouseNumber()) ? "" : address.getHouseNumber()));
                            tvNamePhone.setText(address.getConsigneeName() + "  " + address.getConsigneeMobile());
                        }
                        tvPatuiPrice.setText("￥" + bean.getErrandFee());
                        feeAdapter.setList(bean.getDetails());
                    }
                }));
    }
}
