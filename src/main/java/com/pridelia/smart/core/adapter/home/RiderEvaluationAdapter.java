/*
 * Supplies the tag views for a flow layout, one per TagBean: each call inflates a fresh item view,
 * shows the tag's name and styles the view by its isXuanzhe() flag.
 */
package com.pridelia.smart.core.adapter.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.TagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RiderEvaluationAdapter extends TagAdapter<TagBean> {
    public RiderEvaluationAdapter(List<TagBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TagBean tagBean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rider_evaluation, parent, false);
        TextView textView = view.findViewById(R.id.tv_item);
        textView.setText(tagBean.getName());
        // A true flag picks one background drawable and text color and a false flag the other;
        // since every call inflates a new view, no styling carries over between tags.
        if (tagBean.isXuanzhe()) {
            textView.setBackgroundResource(R.drawable.bg_00000000_30_ff5d37_1);
            textView.setTextColor(Color.parseColor("#Fe4543"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_00000000_30_b0b0b0_1);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }
}
