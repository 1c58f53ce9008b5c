/*
 * Shows campus shopping function entries from CampusPurchaseAllBean.CampusShoppFunctionListBean,
 * each row of item_list_shop_type holding an icon loaded from functionIcon and a label taken from
 * functionName.
 */
package com.pridelia.smart.core.adapter.zh_home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.CampusPurchaseAllBean;
import com.pridelia.smart.utils.ImageLoadUitls;

import org.jetbrains.annotations.NotNull;

public class ShopZhuanQuAdapter extends BaseQuickAdapter<CampusPurchaseAllBean.CampusShoppFunctionListBean, BaseViewHolder> {
    public ShopZhuanQuAdapter() {
        super(R.layout.item_list_shop_type);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CampusPurchaseAllBean.CampusShoppFunctionListBean item) {
        // Image loading goes through ImageLoadUitls, the same helper the other adapters here use.
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), item.getFunctionIcon());
        holder.setText(R.id.tv_text,item.getFunctionName());
    }
}
