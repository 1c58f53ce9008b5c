/*
 * Binds each GoodsBean to a row with its image, title and current price.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.GoodsBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class FullShopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public FullShopGoodsAdapter() {
        super(R.layout.item_list_full_shop_goods);

    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsBean bean) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image), bean.getImage());
        holder.setText(R.id.tv_goods_name, bean.getTitle());
        // The price is shown as given, with only the "￥" sign put in front.
        holder.setText(R.id.tv_price, "￥" + bean.getPresentPrice());

    }
}
