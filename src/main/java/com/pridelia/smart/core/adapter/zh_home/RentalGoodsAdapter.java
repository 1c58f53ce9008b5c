/*
 * Renders one MyRecordeBean lease record per row: leaseholder, a status label chosen from the
 * numeric lease status, the rented items, the formatted rental time and the usage time.
 */
package com.pridelia.smart.core.adapter.zh_home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.MyRecordeBean;
import com.pridelia.smart.utils.DateUtils;

import org.jetbrains.annotations.NotNull;

public class RentalGoodsAdapter extends BaseQuickAdapter<MyRecordeBean, BaseViewHolder> {
    public RentalGoodsAdapter() {
        super(R.layout.item_list_rental_goods);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyRecordeBean item) {
        holder.setText(R.id.tv_name, item.getLeaseholder());
        // Statuses 0 to 3 each map to one fixed label; 2, for example, selects the third. Any
        // other value sets no text, so a recycled row keeps the label it showed last.
        switch (item.getLeaseStatus()) {
            case 0:
                holder.setText(R.id.tv_type, "申请中");
                break;
            case 1:
                holder.setText(R.id.tv_type, "租借中");
                break;
            case 2:
                holder.setText(R.id.tv_type, "已归还");
                break;
            case 3:
                holder.setText(R.id.tv_type, "已取消");
                break;
        }
        holder.setText(R.id.tv_goods_name, item.getRentalItems());
        // Rental time is formatted with the same pattern the other adapters here use.
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getRentalTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_time__length, item.getUsageTime());
    }
}
