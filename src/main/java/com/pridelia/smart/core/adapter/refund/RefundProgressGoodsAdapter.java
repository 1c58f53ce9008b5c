/*
 * Binds each food entry of a refund order into a row with its image, name, a count prefixed with
 * "x" and a price prefixed with the ￥ sign.
 */
package com.pridelia.smart.core.adapter.refund;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.result.RefundOrderBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class RefundProgressGoodsAdapter extends BaseQuickAdapter<RefundOrderBean.RefundOrderFoodsBean, BaseViewHolder> {

    public RefundProgressGoodsAdapter() {
        super(R.layout.item_list_refund_progress_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrderBean.RefundOrderFoodsBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getFoodImage());
        helper.setText(R.id.tv_goods_name,item.getFoodName());
        helper.setText(R.id.tv_goods_num,"x"+item.getFoodNumber());
        // The price is joined to the sign by plain string concatenation with no formatting here,
        // so a value of 12.5 shows as ￥12.5.
        helper.setText(R.id.tv_goods_price,"￥"+item.getFoodPrice());
    }
}
