/*
 * Supplies the item_list_shop_goods row layout for a list of LinshiBean items; convert sets no
 * view from the item.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.LinshiBean;

public class ShopGoodsAdapter extends BaseQuickAdapter<LinshiBean, BaseViewHolder> {
    public ShopGoodsAdapter() {
        super(R.layout.item_list_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, LinshiBean item) {

    }
}
