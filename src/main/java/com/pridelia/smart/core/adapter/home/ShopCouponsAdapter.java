/*
 * Binds coupon rows, showing each coupon's discount amount and title.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.TakeoutCouponListBean;

public class ShopCouponsAdapter extends BaseQuickAdapter<TakeoutCouponListBean, BaseViewHolder> {
    public ShopCouponsAdapter() {
        super(R.layout.item_list_shop_coupons);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakeoutCouponListBean item) {
        // Appending "" turns the amount into text, so the CharSequence overload of setText is
        // used.
        holder.setText(R.id.tv_price,item.getDiscountAmount()+"");
        holder.setText(R.id.tv_text,item.getTitle());

    }
}
