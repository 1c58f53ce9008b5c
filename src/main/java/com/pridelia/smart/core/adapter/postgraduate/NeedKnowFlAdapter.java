/*
 * Lists exam notice literature entries, each titled with the item's own sort value in square
 * brackets, e.g. sort 2 and title "Guide" give "[2]Guide". The number comes from the data, not
 * from the row position.
 */
package com.pridelia.smart.core.adapter.postgraduate;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ExamNoticeLiteratureBean;

public class NeedKnowFlAdapter extends BaseQuickAdapter<ExamNoticeLiteratureBean, BaseViewHolder> {

    public NeedKnowFlAdapter() {
        super(R.layout.item_list_need_know_fl);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamNoticeLiteratureBean item) {
        helper.setText(R.id.tv_content, "[" + item.getSort() + "]" + item.getTitle());

    }
}
