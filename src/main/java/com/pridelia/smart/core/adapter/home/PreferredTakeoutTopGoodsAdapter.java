/*
 * Binds one goods item per row: its picture, title and monthly sales, plus a closed notice and
 * another title color when the item's store has stopped business.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.GotSaleBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class PreferredTakeoutTopGoodsAdapter extends BaseQuickAdapter<GotSaleBean, BaseViewHolder> {
    public PreferredTakeoutTopGoodsAdapter() {
        super(R.layout.item_list_preferred_takeout_top_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GotSaleBean item) {

        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic),item.getImage());
        holder.setText(R.id.tv_goods_name,item.getTitle());
        holder.setText(R.id.tv_monthly_sales,"月售："+item.getMonthlySales());

        // Each branch sets both the notice and the color, so a recycled row never keeps the state
        // of the item it showed before.
        if(item.isStopBusiness()){
            holder.setGone(R.id.tv_xiuxi, false);
            holder.setTextColor(R.id.tv_goods_name, getContext().getResources().getColor(R.color.color50131313));
        }else {
            holder.setGone(R.id.tv_xiuxi, true);
            holder.setTextColor(R.id.tv_goods_name, getContext().getResources().getColor(R.color.color131313));
        }

    }
}
