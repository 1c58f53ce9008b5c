/*
 * Draws each spec option as a chip whose colours come from the bean's isb value. "0" gets the
 * highlight colour and background, and "1" or any other value gets the plain style.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.ContentBean;

public class GoodsSpec2Adapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * Starts at -1, which matches no adapter position; setSelPosition stores a new value and
     * redraws every row.
     */
    private int selPosition = -1;

    public GoodsSpec2Adapter() {
        super(R.layout.item_list_goods_spec2);
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentBean bean) {
        holder.setText(R.id.tv_specs,bean.getName());
        // getIsb must be non-null, since equals is called on it.
        if (bean.getIsb().equals("0")){
            holder.setTextColorRes(R.id.tv_specs, R.color.color2ba3ff);
            holder.setBackgroundResource(R.id.tv_specs, R.drawable.cade_cce9ff_3);

        }else if(bean.getIsb().equals("1")){
            holder.setTextColorRes(R.id.tv_specs, R.color.color131313);
            holder.setBackgroundResource(R.id.tv_specs, R.drawable.card_f0f3f5_5);
        }else {
            holder.setTextColorRes(R.id.tv_specs, R.color.color131313);
            holder.setBackgroundResource(R.id.tv_specs, R.drawable.card_f0f3f5_5);
        }
    }
}
