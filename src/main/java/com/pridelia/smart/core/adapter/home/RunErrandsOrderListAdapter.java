/*
 * Supplies the row layout for a list of LinshiBean items and registers tv_btn1 and tv_btn2, so the
 * library reports their taps, with the row's position, through its child-click listener.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.LinshiBean;

public class RunErrandsOrderListAdapter extends BaseQuickAdapter<LinshiBean, BaseViewHolder> {
    public RunErrandsOrderListAdapter() {
        super(R.layout.item_list_run_errands_order);
        addChildClickViewIds(R.id.tv_btn1,R.id.tv_btn2);

    }

    @Override
    protected void convert(BaseViewHolder holder, LinshiBean item) {

    }
}
