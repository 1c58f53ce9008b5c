/*
 * Binds a list of plain strings, writing each one unchanged into the row's tv_text view; the
 * adapter holds no other state.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;

public class ShopFullReductionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopFullReductionAdapter() {
        super(R.layout.item_list_shop_full_reduction);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_text,item);
    }
}
