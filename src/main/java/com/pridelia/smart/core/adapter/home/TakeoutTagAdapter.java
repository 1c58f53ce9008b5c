/*
 * Binds a row of category tabs and draws an underline under the tab at selPosition, but only while
 * isBoolean is true. Both setters rebind all rows through notifyDataSetChanged, so a change to
 * either value repaints every tab.
 */
package com.pridelia.smart.core.adapter.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.NoDisableListBean;

public class TakeoutTagAdapter  extends BaseQuickAdapter<NoDisableListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab carries the underline until another position is set.
     */
    private int selPosition = 0;

    private boolean isBoolean=true;//是否显示下滑线

    public TakeoutTagAdapter() {
        super(R.layout.item_list_takeout_tag);
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }
    public boolean getBoolean() {
        return isBoolean;
    }

    public void setBoolean(boolean aBoolean) {
        // The bar's offset listener calls this on every layout: notify only on a change, or each layout asks for another
        if (this.isBoolean == aBoolean) {
            return;
        }
        this.isBoolean = aBoolean;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, NoDisableListBean item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        TextView tv_underline = helper.getView(R.id.tv_underline);
        if (selPosition == helper.getAdapterPosition()&&isBoolean) {
            tv_underline.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so tab heights stay the same
            // whether or not it shows.
            tv_underline.setVisibility(View.INVISIBLE);
        }
    }
}
