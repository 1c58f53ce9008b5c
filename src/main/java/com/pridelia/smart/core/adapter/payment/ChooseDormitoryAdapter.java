/*
 * Lists dormitories with one item_list_choose_dormitory row per DormBean. The only data bound is
 * the dormitory name, which goes into tv_name.
 */
package com.pridelia.smart.core.adapter.payment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.DormBean;

import org.jetbrains.annotations.NotNull;

public class ChooseDormitoryAdapter extends BaseQuickAdapter<DormBean, BaseViewHolder> {

    public ChooseDormitoryAdapter() {
        super(R.layout.item_list_choose_dormitory);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DormBean item) {
        helper.setText(R.id.tv_name,item.getDormName());

    }
}
