/*
 * Binds one dish line of an order detail: image, name, quantity as "×n", present price, and a
 * specs label. The label joins each specification name with "+" after a "规格：" prefix.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.OrderInfoBean;
import com.pridelia.smart.utils.ImageLoadUitls;

import java.util.List;

public class OrderInfoGoodsAdapter extends BaseQuickAdapter<OrderInfoBean.ShoppingCartDetailsVoListBean, BaseViewHolder> {

    public OrderInfoGoodsAdapter() {
        super(R.layout.item_list_shop_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ShoppingCartDetailsVoListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getMainImg());
        helper.setText(R.id.tv_name, item.getFoodName());
        helper.setText(R.id.tv_num, "×" + item.getCount());
        helper.setText(R.id.tv_price, "￥" + item.getPresentPrice());

        String guiges = "规格：";
        List<OrderInfoBean.ShoppingCartDetailsVoListBean.TakeoutSpecificationsInfoDataVoListBean> strings = item.getTakeoutSpecificationsInfoDataVoList();
        // E.g. specs "Large" and "Spicy" build "规格：Large+Spicy+", which becomes "规格：Large+Spicy"
        // below; an empty list leaves just "规格：".
        for (int i = 0; i < strings.size(); i++) {
            guiges += strings.get(i).getName() + "+";
        }
        // strip the trailing "+" separator
        if (guiges.endsWith("+")) {
            guiges = guiges.substring(0, guiges.length() - 1);
        }
        helper.setText(R.id.tv_specs, guiges);
    }
}
