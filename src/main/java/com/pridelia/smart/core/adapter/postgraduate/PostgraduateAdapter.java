/*
 * Lists exam majors with one row per ExamMajorBean. Each row shows a logo loaded from the item's
 * image URL, the major name, and the join number after a fixed label.
 */
package com.pridelia.smart.core.adapter.postgraduate;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ExamMajorBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class PostgraduateAdapter extends BaseQuickAdapter<ExamMajorBean, BaseViewHolder> {


    public PostgraduateAdapter() {
        super(R.layout.item_list_postgraduate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamMajorBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_logo), item.getImageUrl());
        helper.setText(R.id.tv_title, item.getMajorName());
        helper.setText(R.id.tv_num, "报名人数：" + item.getJoinNumber());

    }
}
