/*
 * Binds each AmountInfoListBean to a discount line showing its description and its money value
 * with the "￥" sign in front.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.AmountInfoListBean;

public class PlaceOrderYouHuiAdapter extends BaseQuickAdapter<AmountInfoListBean, BaseViewHolder> {

    public PlaceOrderYouHuiAdapter() {
        super(R.layout.item_list_order_youhui);

    }

    @Override
    protected void convert(BaseViewHolder holder, AmountInfoListBean bean) {
        holder.setText(R.id.tv_mj_name,bean.getDescribe());
        holder.setText(R.id.tv_mj,"￥"+bean.getMoney());
    }
}
