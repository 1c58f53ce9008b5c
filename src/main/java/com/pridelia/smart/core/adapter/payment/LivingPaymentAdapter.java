/*
 * Renders payment entry cards, each showing the item's title. An entry with jump type "1" and
 * Android jump target "airConditioningLeasing" gets one background, a pair of text colors and a
 * button background. Every other entry gets a second fixed set of the same four properties.
 */
package com.pridelia.smart.core.adapter.payment;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.payment.LivingPaymentBean;

public class LivingPaymentAdapter extends BaseQuickAdapter<LivingPaymentBean, BaseViewHolder> {
    public LivingPaymentAdapter() {
        super(R.layout.item_list_living_payment);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivingPaymentBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        LinearLayout llBac = helper.getView(R.id.ll_bac);

        // Both branches set the same four properties so a recycled row never keeps the previous
        // item's style. equals is called on both getter results, so a null jump type, or a null
        // jump target when the type is "1", would throw here.
        if (item.getJumpType().equals("1") && item.getAndroidJumpUrl().equals("airConditioningLeasing")) {
            llBac.setBackgroundResource(R.drawable.jiaofei_kongtiao);
            helper.setTextColor(R.id.tv_dianfei, getContext().getResources().getColor(R.color.color32C5FF));
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_dianfei, R.drawable.card_white_20);
        } else {
            llBac.setBackgroundResource(R.drawable.jiaofei_xyk);
            helper.setTextColor(R.id.tv_dianfei, getContext().getResources().getColor(R.color.color2D2C2B));
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.colorfde5c9));
            helper.setBackgroundResource(R.id.tv_dianfei, R.drawable.bg_chongzhi);
        }
    }
}
