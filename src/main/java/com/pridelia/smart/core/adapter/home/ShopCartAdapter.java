/*
 * Binds shopping-cart lines: picture, food name, present and original price, count and the chosen
 * specifications. It also registers the goods_jian and goods_jia views as child clicks for the
 * host's listener.
 */
package com.pridelia.smart.core.adapter.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.ShoppingCartBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class ShopCartAdapter extends BaseQuickAdapter<ShoppingCartBean.ShoppingCartDetailsVoListBean, BaseViewHolder> {
    public ShopCartAdapter() {
        super(R.layout.item_list_shop_cart);
        addChildClickViewIds(R.id.goods_jian,R.id.goods_jia);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartBean.ShoppingCartDetailsVoListBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic),item.getMainImg());
        holder.setText(R.id.tv_name,item.getFoodName());
        holder.setText(R.id.goos_amount,item.getPresentPrice());
        holder.setText(R.id.tv_goods_shuliang,item.getCount());
        holder.setText(R.id.goos_price,"￥"+item.getOriginalPrice());
        // Spec names are joined with "+" and the trailing "+" is cut, e.g. "Large" and "Iced" give
        // "Large+Iced". An empty spec list leaves "", and the cut is skipped because substring
        // would fail on a negative end.
        String guige = "";
        for (int i = 0; i < item.getTakeoutSpecificationsInfoDataVoList().size(); i++) {
            guige += item.getTakeoutSpecificationsInfoDataVoList().get(i).getName() + "+";//拼接规格
        }
        if (!TextUtils.isEmpty(guige)) {
            guige = guige.substring(0, guige.length() - 1);//截取最后一个+号前的字符串
        }
        holder.setText(R.id.tv_guige,guige);

    }
}
