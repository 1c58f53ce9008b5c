/*
 * Binds refund reasons into a selectable list, where each row shows the reason text and, for a
 * checked item, a tick image and a highlighted title colour.
 */
package com.pridelia.smart.core.adapter.refund;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.result.RefundReasonListBean;

public class RefundReasonAdapter extends BaseQuickAdapter<RefundReasonListBean, BaseViewHolder> {

    public RefundReasonAdapter() {
        super(R.layout.item_list_refund_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundReasonListBean item) {
        helper.setText(R.id.tv_title,item.getRefundReason());
        // Both branches set the icon and the colour, so a recycled row never keeps the look of the
        // last reason it showed.
        if (item.isCheck()){
            helper.setGone(R.id.iv_xuanzhong,false);
            helper.setTextColorRes(R.id.tv_title,R.color.color2ba3ff);
        }else {
            helper.setGone(R.id.iv_xuanzhong,true);
            helper.setTextColorRes(R.id.tv_title,R.color.color2D2C2B);
        }
    }
}
