/*
 * Lists fee lines for an errand. Each DetailsBean row shows its description and its fee prefixed
 * with ￥, so a fee of 5 displays as ￥5.
 */
package com.pridelia.smart.core.adapter.campus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.errand.DetailsBean;

public class RunErrandsBuyOkAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {
    public RunErrandsBuyOkAdapter() {
        super(R.layout.item_list_feiyong);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean bean) {
        helper.setText(R.id.tv_price,"￥"+bean.getFee());
        helper.setText(R.id.tv_title,bean.getDesc());
    }
}
