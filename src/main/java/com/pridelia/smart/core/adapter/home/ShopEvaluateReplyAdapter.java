/*
 * Supplies the item_list_shop_reply row layout for a list of LinshiBean items; convert sets no
 * view from the item.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.LinshiBean;

public class ShopEvaluateReplyAdapter extends BaseQuickAdapter<LinshiBean, BaseViewHolder> {
    public ShopEvaluateReplyAdapter() {
        super(R.layout.item_list_shop_reply);
    }

    @Override
    protected void convert(BaseViewHolder holder, LinshiBean item) {

    }
}
