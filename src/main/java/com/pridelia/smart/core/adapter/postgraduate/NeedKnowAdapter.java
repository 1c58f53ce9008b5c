/*
 * Shows a list of notices that can be expanded. Each row has a 1-based number, a title and
 * content, and the content is visible only while the item's isZhankai flag is true. Tapping the
 * iv_zankai image flips that flag on the item and refreshes the whole list, and the rebind applies
 * the new visibility.
 */
package com.pridelia.smart.core.adapter.postgraduate;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ExamNoticeBean;

public class NeedKnowAdapter extends BaseQuickAdapter<ExamNoticeBean, BaseViewHolder> {

    public NeedKnowAdapter() {
        super(R.layout.item_list_need_know);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamNoticeBean item) {
        // Addition runs left to right, so position 0 becomes 1 and then "1". The string makes
        // setText take text instead of treating the number as a resource id.
        helper.setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());

        helper.setGone(R.id.tv_content, !item.isZhankai());
        ImageView imageView = helper.getView(R.id.iv_zankai);
        // A new listener replaces the old one on every bind and captures the item for this
        // position. The open or closed state therefore follows the item, not the recycled view.
        imageView.setOnClickListener(new PerfectClickListener() {	//展开/收起内容
            @Override
            protected void onNoDoubleClick(View v) {
                if (item.isZhankai()) {
                    item.setZhankai(false);
                    // notifyDataSetChanged rebinds every visible row, which re-runs the setGone
                    // call above with the flipped flag.
                    notifyDataSetChanged();
                } else {
                    item.setZhankai(true);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
