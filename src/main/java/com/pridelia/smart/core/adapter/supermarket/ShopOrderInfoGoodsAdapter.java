/*
 * Binds one goods line of an order's details to the same item_list_shop_order_goods row, with "×"
 * before the count and a "规格：" label before the spec names.
 */
package com.pridelia.smart.core.adapter.supermarket;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.ShopOrderInfoBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class ShopOrderInfoGoodsAdapter extends BaseQuickAdapter<ShopOrderInfoBean.ShoppingCartDetailsVoListBean, BaseViewHolder> {
    public ShopOrderInfoGoodsAdapter() {
        super(R.layout.item_list_shop_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderInfoBean.ShoppingCartDetailsVoListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getMainImg());
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_num, "×" + item.getCount());
        helper.setText(R.id.tv_price, "￥" + item.getPresentPrice());
        String specs = "规格：";
        for (int i = 0; i < item.getSupermarketSpecificationsInfoDataVoList().size(); i++) {
            specs += item.getSupermarketSpecificationsInfoDataVoList().get(i).getName() + "+";
        }
        // Because of the label prefix the string is never empty, so the trailing "+" is detected
        // with endsWith instead. No specs leaves just "规格：", and specs A and B give "规格：A+B".
        helper.setText(R.id.tv_specs, !specs.endsWith("+") ? specs : specs.substring(0, specs.length() - 1));
    }
}
