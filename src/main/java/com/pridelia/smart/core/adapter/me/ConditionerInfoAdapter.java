/*
 * Binds one payer row, showing the student's name and mobile number from a PayerInformationBean.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;

public class ConditionerInfoAdapter extends BaseQuickAdapter<PayerInformationBean, BaseViewHolder> {

    public ConditionerInfoAdapter() {
        super(R.layout.item_list_payer_information_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayerInformationBean item) {
        helper.setText(R.id.tv_name, item.getStudentName());
        helper.setText(R.id.tv_phone, item.getStudentMobile());
    }
}
