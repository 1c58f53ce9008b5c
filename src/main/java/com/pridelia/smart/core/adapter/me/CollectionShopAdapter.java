/*
 * Binds one favorited store: background image, name, score, monthly sales, minimum order, delivery
 * fee, distance and time, plus a flow of discount tags. The tags come from a new
 * ShopDiscountAdapter, built around the store's full-reduction list and set on the TagFlowLayout
 * on each bind.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.CollectionBean;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CollectionShopAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public CollectionShopAdapter() {
        super(R.layout.item_list_collection_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getBackgroundImage());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_score, item.getScore());
        helper.setText(R.id.tv_sales_volume, "月销：" + item.getMonthlySales());
        helper.setText(R.id.tv_qisong, "起送￥：" + item.getStartingPrice());
        helper.setText(R.id.tv_desc, "免配送费￥" + item.getDeliveryMoney());
        // Two spaces separate distance from minutes, e.g. "2.5km  40分钟".
        helper.setText(R.id.tv_distance_time, item.getDistanceToKm() + "km  " + item.getDeliveryTime() + "分钟");
        //活动
        TagFlowLayout id_shop_discount = helper.getView(R.id.id_shop_discount);
        // A new tag adapter per bind keeps a recycled row from showing the previous store's tags.
        ShopDiscountAdapter shopDiscountTagAdapter = new ShopDiscountAdapter(item.getFullReductionList());
        id_shop_discount.setAdapter(shopDiscountTagAdapter);
    }

}
