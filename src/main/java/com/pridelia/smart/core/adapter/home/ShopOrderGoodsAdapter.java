/*
 * Binds the food lines of an order being placed: picture, name, "x" plus the count, the price
 * after the currency sign, and the joined specification names.
 */
package com.pridelia.smart.core.adapter.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class ShopOrderGoodsAdapter extends BaseQuickAdapter<SendOrderDataBean.ShoppingCartDetailsVoListBean, BaseViewHolder> {
    public ShopOrderGoodsAdapter() {
        super(R.layout.item_list_shop_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendOrderDataBean.ShoppingCartDetailsVoListBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image),item.getMainImg());

        holder.setText(R.id.tv_name,item.getFoodName());
        holder.setText(R.id.tv_num,"x"+item.getCount());
        holder.setText(R.id.tv_price,"￥"+item.getPresentPrice());
        // Specs are joined with "+" and the last "+" is dropped, e.g. "Small" and "No ice" give
        // "Small+No ice". With no specs, temp stays "" and the trim is skipped.
        String temp = "";
        for (int i = 0; i < item.getTakeoutSpecificationsInfoDataVoList().size(); i++) {
            temp = temp + item.getTakeoutSpecificationsInfoDataVoList().get(i).getName() + "+";//拼接规格
        }
        if (!TextUtils.isEmpty(temp)) {
            temp = temp.substring(0, temp.length() - 1);//截取最后一个+号前的字符串
        }
        holder.setText(R.id.tv_specs,temp);
    }
}
