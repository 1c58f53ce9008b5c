/*
 * Binds one shopping-cart line to item_list_shop_cart_cs with image, name, present and original
 * price, count and the joined spec names. It registers goods_jian and goods_jia as child-click
 * views, so the adapter's item-child click listener receives their taps.
 */
package com.pridelia.smart.core.adapter.supermarket;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.ShopShoppingCartBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class ShopCartCsAdapter extends BaseQuickAdapter<ShopShoppingCartBean.ShoppingCartDetailsVoListBean, BaseViewHolder> {
    public ShopCartCsAdapter() {
        super(R.layout.item_list_shop_cart_cs);
        addChildClickViewIds(R.id.goods_jian, R.id.goods_jia);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopShoppingCartBean.ShoppingCartDetailsVoListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getMainImg());
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.goos_amount, item.getPresentPrice());
        helper.setText(R.id.tv_goods_shuliang, item.getCount());
        helper.setText(R.id.goos_price, "￥" + item.getOriginalPrice());
        String specs = "";
        for (int i = 0; i < item.getSupermarketSpecificationsInfoDataVoList().size(); i++) {
            specs += item.getSupermarketSpecificationsInfoDataVoList().get(i).getName() + "+";
        }
        // The loop adds "+" after every spec name and the last one is cut here, so names Red and L
        // give "Red+L". An empty list leaves "" and skips the substring, which would fail on
        // length 0.
        helper.setText(R.id.tv_guige, TextUtils.isEmpty(specs) ? specs : specs.substring(0, specs.length() - 1));

    }

}
