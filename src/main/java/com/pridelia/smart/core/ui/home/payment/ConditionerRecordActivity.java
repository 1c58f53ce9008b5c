/*
 * Lists air conditioner rental payment records from a single airPayment request and sends taps on
 * to other screens. onCreate sets up the list and its listeners, then makes the request once. The
 * rows it returns are appended to the adapter on the main thread. Tapping a row opens
 * ConditionerInfoActivity for that record. A click on a child view inside a row goes straight to
 * AirConditionerPayActivity with the record's id and air amount.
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
import com.pridelia.smart.core.adapter.postgraduate.ConditionerRecordAdapter;
import com.pridelia.smart.core.bean.AirPaymentBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConditionerRecordActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private ConditionerRecordAdapter conditionerRecordAdapter = null;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conditioner_record);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        loadRecord();
    }

    private void initView(){
        setTitle("租赁记录");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData(){
        conditionerRecordAdapter = new ConditionerRecordAdapter();
        listContent.setAdapter(conditionerRecordAdapter);
    }

    private void initEvent(){
        conditionerRecordAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem uses the clicked adapter position, so the id belongs to the row that was
                // tapped.
                ConditionerInfoActivity.start(mContext,conditionerRecordAdapter.getItem(position).getId());
            }
        });

        // Fires for clicks on child views inside a row rather than on the row itself, and skips
        // the details screen entirely.
        conditionerRecordAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AirConditionerPayActivity.start(mContext,conditionerRecordAdapter.getItem(position).getId(),conditionerRecordAdapter.getItem(position).getAirAmount());
            }
        });
    }

    private void loadRecord(){
        // The request takes no arguments. There is no refresh listener, so new records appear only
        // when the screen is created again.
        addSubscription(SchoolServer.Builder.getServer().airPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<AirPaymentBean>(mContext) {
                    @Override
                    public void handleSuccess(List<AirPaymentBean> bean) {
                        page++;
                        conditionerRecordAdapter.addData(bean);
                    }
                }));
    }
}
