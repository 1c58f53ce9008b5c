/*
 * Lists payment records. Each row shows the amount after a currency sign, the dorm, school year,
 * student count, creation time, total amount and a deposit total with a fixed prefix. The pay view
 * is registered for child clicks and is shown only while the pay status is "0".
 */
package com.pridelia.smart.core.adapter.postgraduate;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.AirPaymentBean;
import com.pridelia.smart.utils.DateUtils;

public class ConditionerRecordAdapter extends BaseQuickAdapter<AirPaymentBean, BaseViewHolder> {

    public ConditionerRecordAdapter() {
        super(R.layout.item_list_conditioner_record);
        addChildClickViewIds(R.id.tv_pay);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AirPaymentBean item) {
        helper.setText(R.id.tv_price, "￥" + item.getAirAmount());
        helper.setText(R.id.fangjian, item.getDormName());
        helper.setText(R.id.nianxian, item.getSchoolYear());
        helper.setText(R.id.num, item.getStudentCount());
        helper.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_total_price, item.getTotalAmount());
        helper.setText(R.id.tv_total_deposit,"押金总额: ￥"+item.getDepositAmount());
        // setGone(true) hides the view, so any status other than "0" hides it; "0" gives false and
        // keeps it visible. A null status would throw on equals.
        helper.setGone(R.id.tv_pay, !item.getPayStatus().equals("0"));

    }
}
