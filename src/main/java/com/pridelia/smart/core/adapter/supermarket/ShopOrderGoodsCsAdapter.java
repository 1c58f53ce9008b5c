/*
 * Binds one goods line of an order being placed to item_list_shop_order_goods, showing image,
 * name, "x" plus count, "￥" plus present price and the spec names joined by "+".
 */
package com.pridelia.smart.core.adapter.supermarket;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class ShopOrderGoodsCsAdapter extends BaseQuickAdapter<ShopSendOrderDataBean.ShoppingCartDetailsVoListBean, BaseViewHolder> {
    public ShopOrderGoodsCsAdapter() {
        super(R.layout.item_list_shop_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSendOrderDataBean.ShoppingCartDetailsVoListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getMainImg());
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_num, "x" + item.getCount());
        helper.setText(R.id.tv_price, "￥" + item.getPresentPrice());
        String specs = "";
        for (int i = 0; i < item.getSupermarketSpecificationsInfoDataVoList().size(); i++) {
            specs += item.getSupermarketSpecificationsInfoDataVoList().get(i).getName() + "+";
        }
        // The loop leaves a trailing "+" that is cut here. With no specs the string is empty and
        // is shown as is, so substring never sees length 0.
        helper.setText(R.id.tv_specs, TextUtils.isEmpty(specs) ? specs : specs.substring(0, specs.length() - 1));
    }
}
