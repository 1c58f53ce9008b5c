/*
 * Shows order flow records as a vertical list with one row per OrderFlowRecordBean. Each row gets
 * the record's description and its creation time, formatted by DateUtils as month-day hour:minute.
 * Each row also has a top view and a bottom view (tv_top, tv_bottom). convert hides the top view
 * on the first row and the bottom view on the last, so a one-item list hides both.
 */
package com.pridelia.smart.core.adapter.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.OrderFlowRecordBean;
import com.pridelia.smart.utils.DateUtils;

public class OrderTrackingAdapter extends BaseQuickAdapter<OrderFlowRecordBean, BaseViewHolder> {


    public OrderTrackingAdapter() {
        super(R.layout.item_list_order_tracking);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderFlowRecordBean item) {
        helper.setText(R.id.tv_title, item.getDescription());
        helper.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(), "MM-dd HH:mm"));

        TextView tvTop = helper.getView(R.id.tv_top);
        TextView tvBottom = helper.getView(R.id.tv_bottom);
        // Position alone picks the case. With three items, row 0 hides top, row 2 hides bottom and
        // row 1 shows both. Every branch sets both views because a recycled holder keeps whatever
        // the previous item left.
        if (helper.getAdapterPosition() == 0) {
            tvTop.setVisibility(View.INVISIBLE);
            // When the list holds one item, position 0 is also the last position, so the bottom
            // view is hidden as well.
            tvBottom.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            tvTop.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.INVISIBLE);
        } else {
            tvTop.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
        }
    }
}
