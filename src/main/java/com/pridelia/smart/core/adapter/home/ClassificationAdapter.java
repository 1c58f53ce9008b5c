/*
 * Shows category names in a list and colours the row at selPosition with the highlight colour,
 * while every other row gets the normal colour.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.CategoryInfoListBean;

public class ClassificationAdapter extends BaseQuickAdapter<CategoryInfoListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelPosition.
     */
    private int selPosition = 0;

    public ClassificationAdapter() {
        super(R.layout.item_list_classification);
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // A full refresh redraws every row, which clears the old highlight as well as drawing the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryInfoListBean bean) {
        holder.setText(R.id.tv_name, bean.getCategoryName());
        if (selPosition == holder.getAdapterPosition()) {
            holder.setTextColorRes(R.id.tv_name, R.color.color2ba3ff);
        } else {
            holder.setTextColorRes(R.id.tv_name, R.color.color131313);
        }
    }
}
