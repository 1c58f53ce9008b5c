/*
 * Shows the details of one air conditioner rental payment, fetched from the server by the id
 * passed to start. The fetch runs in onResume rather than onCreate, so the page reloads each time
 * it returns to the front, for example after coming back from the pay screen. The payer list is
 * cleared before each fetch so that rows are not duplicated. handleSuccess keeps the returned bean
 * for the pay button and fills the text views. It shows the first payer in dedicated fields and
 * the remaining payers in the list, and shows the pay button only when the pay status is "0".
 */
package com.pridelia.smart.core.ui.home.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.postgraduate.AirConditionerOrderAdapter;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;
import com.pridelia.smart.core.bean.school.PaymentDetailBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.DateUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConditionerInfoActivity extends BaseActivity {
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_shushe)
    TextView tvShushe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_nianxian)
    TextView tvNianxian;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_deposit)
    TextView tvTotalDeposit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xuehao)
    TextView tvXuehao;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    @BindView(R.id.list_payer)
    RecyclerView listPayer;
    private String id = "";
    /**
     * Holds the most recently fetched detail. The pay click reads its id and air amount from here.
     */
    private PaymentDetailBean bean = null;
    private AirConditionerOrderAdapter airConditionerOrderAdapter = null;

    public static void start(Context context,String id){
        Intent intent = new Intent(context, ConditionerInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conditioner_info);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate runs before onResume, so initData has normally created the adapter by this
        // point.
        if (airConditionerOrderAdapter != null){
            airConditionerOrderAdapter.getData().clear();
            airConditionerOrderAdapter.notifyDataSetChanged();
        }
        loadRecordInfo();
    }

    private void initView(){
        id = getIntent().getStringExtra("id");
        setTitle("空调租赁详情");
        listPayer.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData(){
        airConditionerOrderAdapter = new AirConditionerOrderAdapter();
        listPayer.setAdapter(airConditionerOrderAdapter);
    }

    private void initEvent(){
        tvPay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Passes the id of the fetched record, not the id from the intent, together with
                // its air amount.
                AirConditionerPayActivity.start(mContext,bean.getId(),bean.getAirAmount());
            }
        });
    }

    private void loadRecordInfo(){
        addSubscription(SchoolServer.Builder.getServer().paymentDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PaymentDetailBean>(mContext) {
                    @Override
                    public void handleSuccess(PaymentDetailBean paymentDetailBean) {
                        bean = paymentDetailBean;
                        tvCost.setText(paymentDetailBean.getAirAmount());
                        tvDeposit.setText(paymentDetailBean.getDepositAmount());
                        tvTotalPrice.setText(paymentDetailBean.getTotalAmount());
                        tvXuexiao.setText(paymentDetailBean.getSchoolName());
                        tvShushe.setText(paymentDetailBean.getDormName());
                        tvNianxian.setText(paymentDetailBean.getSchoolYear());
                        // createTime is formatted by DateUtils with the pattern yyyy-MM-dd
                        // HH:mm:ss.
                        tvPayTime.setText(DateUtils.stampToStrjava(paymentDetailBean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
                        tvNum.setText(paymentDetailBean.getStudentCount());
                        // The price and total deposit fields repeat the air amount and deposit
                        // amount shown above them.
                        tvPrice.setText(paymentDetailBean.getAirAmount());
                        tvTotalDeposit.setText(paymentDetailBean.getDepositAmount());
                        // With no payers, the name, number and phone fields keep whatever text
                        // they already had.
                        if (paymentDetailBean.getPaymentStudents().size() > 0){
                            tvName.setText(paymentDetailBean.getPaymentStudents().get(0).getStudentName());
                            tvXuehao.setText(paymentDetailBean.getPaymentStudents().get(0).getStudentNumber());
                            tvPhone.setText(paymentDetailBean.getPaymentStudents().get(0).getStudentMobile());
                        }
                        // The first payer is shown above; the list holds the others
                        List<PayerInformationBean> studentBeans = paymentDetailBean.getPaymentStudents();
                        // For example, three payers give one payer in the fields above and two
                        // rows in the list. The isEmpty check prevents remove(0) from throwing
                        // IndexOutOfBoundsException on an empty list.
                        if (!studentBeans.isEmpty()){
                            studentBeans.remove(0);
                        }
                        airConditionerOrderAdapter.addData(studentBeans);

                        // "0" shows the pay button and any other status hides it. The button is
                        // updated on every reload, so it tracks the latest status.
                        if (paymentDetailBean.getPayStatus().equals("0")){
                            tvPay.setVisibility(View.VISIBLE);
                        }else {
                            tvPay.setVisibility(View.GONE);
                        }

                    }
                }));
    }
}
