/*
 * Binds category names as a side list in which one row, tracked by selPosition, is highlighted
 * with different text and background colors.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsBean;

public class SupermarOrderSortAdapter extends BaseQuickAdapter<SupermarketGoodsBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any call to setSelPosition.
     */
    private int selPosition=0;

    public SupermarOrderSortAdapter() {
        super(R.layout.item_list_supermar_order_sort);
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // A full refresh rebinds both the old and the new selected row, so the old row loses the
        // highlight and the new row gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SupermarketGoodsBean item) {
        holder.setText(R.id.tv_name, item.getCategoryName());
        if (selPosition==holder.getAdapterPosition()){
            holder.setTextColorRes(R.id.tv_name,R.color.color2ba3ff);
            holder.setBackgroundResource(R.id.tv_name,R.color.white);
        }else {
            holder.setTextColorRes(R.id.tv_name,R.color.color131313);
            holder.setBackgroundResource(R.id.tv_name,R.color.colorE4EBF0);

        }
    }
}
