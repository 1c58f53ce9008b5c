/*
 * Shows a list of plain strings, one per row, each written straight into tv_youhui_name.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;

public class FullReductionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FullReductionAdapter() {
        super(R.layout.item_list_full_reduction);

    }


    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        holder.setText(R.id.tv_youhui_name, bean);

    }
}
