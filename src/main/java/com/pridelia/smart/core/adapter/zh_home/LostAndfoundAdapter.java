/*
 * Fills each item_list_lost_found row from a FoundListBean: a fixed type label, the name, a
 * formatted time and the address.
 */
package com.pridelia.smart.core.adapter.zh_home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.FoundListBean;
import com.pridelia.smart.utils.DateUtils;

import org.jetbrains.annotations.NotNull;

public class LostAndfoundAdapter extends BaseQuickAdapter<FoundListBean, BaseViewHolder> {
    public LostAndfoundAdapter() {
        super(R.layout.item_list_lost_found);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FoundListBean item) {
        // Every row gets the same constant label here; no field of the item chooses it.
        holder.setText(R.id.tv_type, "失物");
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_address, item.getAddress());
    }

}
