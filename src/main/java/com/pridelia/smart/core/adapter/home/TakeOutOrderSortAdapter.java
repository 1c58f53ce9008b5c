/*
 * Binds the category list of a takeout menu and highlights the row whose adapter position equals
 * selPosition, using a different text color and a white background.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.ShopGoodsListBean;

public class TakeOutOrderSortAdapter extends BaseQuickAdapter<ShopGoodsListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selPosition = 0;

    public TakeOutOrderSortAdapter() {
        super(R.layout.item_list_take_out_order_sort);
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // Rebinds every row so the previously highlighted one is repainted in the plain colors.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListBean item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        if (selPosition == helper.getAdapterPosition()) {
            helper.setTextColorRes(R.id.tv_name, R.color.color2ba3ff);
            helper.setBackgroundResource(R.id.tv_name, R.color.white);
        } else {
            helper.setTextColorRes(R.id.tv_name, R.color.color131313);
            helper.setBackgroundResource(R.id.tv_name,R.color.colorE4EBF0);
        }
    }
}
