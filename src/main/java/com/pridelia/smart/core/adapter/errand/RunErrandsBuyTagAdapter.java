/*
 * Inflates one item_run_errands_buy_tag view per ErrandTagsBean for a FlowLayout, showing the
 * bean's tag text.
 */
package com.pridelia.smart.core.adapter.errand;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.errand.ErrandTagsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RunErrandsBuyTagAdapter extends TagAdapter<ErrandTagsBean> {

    public RunErrandsBuyTagAdapter(List<ErrandTagsBean> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, ErrandTagsBean data) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Passing false inflates the view with the parent's layout params but does not attach it;
        // the TagAdapter's FlowLayout adds the returned view itself.
        View view = mInflater.inflate(R.layout.item_run_errands_buy_tag, parent, false);
        TextView tv_item = view.findViewById(R.id.tv_item);
        tv_item.setText(data.getTag());
        return view;
    }
}
