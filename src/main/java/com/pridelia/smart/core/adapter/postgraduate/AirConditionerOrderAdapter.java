/*
 * Shows payers read-only, with one item_list_payer_information_order row per PayerInformationBean.
 * The name, phone and student number go into text views, and no listeners are attached.
 */
package com.pridelia.smart.core.adapter.postgraduate;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;

public class AirConditionerOrderAdapter extends BaseQuickAdapter<PayerInformationBean, BaseViewHolder> {



    public AirConditionerOrderAdapter() {
        super(R.layout.item_list_payer_information_order);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayerInformationBean item) {
        helper.setText(R.id.tv_name,item.getStudentName());
        helper.setText(R.id.tv_phone,item.getStudentMobile());
        helper.setText(R.id.tv_xuehao,item.getStudentNumber());


    }
}
