/*
 * Lists literature entries, each with an image loaded from its URL and a title numbered by its
 * place in the list.
 */
package com.pridelia.smart.core.adapter.postgraduate;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ExamLiteratureBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class LiteratureCentreAdapter extends BaseQuickAdapter<ExamLiteratureBean, BaseViewHolder> {

    public LiteratureCentreAdapter() {
        super(R.layout.item_list_literature_entre);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamLiteratureBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_tab_icon), item.getImageUrl());
        // The number is the 1-based adapter position, e.g. the third row reads "[3]" followed by
        // the title. It comes from the position, not from any field of the item.
        helper.setText(R.id.tv_content, "[" + (helper.getAdapterPosition() + 1) + "]" + item.getTitle());
    }
}
