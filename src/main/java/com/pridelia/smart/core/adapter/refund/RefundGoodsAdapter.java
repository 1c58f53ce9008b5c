package com.pridelia.smart.core.adapter.refund;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.result.CanRefundItemListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

/**
 * Row adapter for goods that can be refunded. The checkbox state comes from each item's isCheck.
 * Layout toggles depend on both that flag and the adapter-wide refundWholeQuantity.
 */
public class RefundGoodsAdapter extends BaseQuickAdapter<CanRefundItemListBean, BaseViewHolder> {


    private boolean refundWholeQuantity = true;

    public boolean isRefundWholeQuantity() {
        return refundWholeQuantity;
    }

    /**
     * Setting the flag rebinds every row, so the visibility rules in convert apply at once.
     */
    public void setRefundWholeQuantity(boolean refundWholeQuantity) {
        this.refundWholeQuantity = refundWholeQuantity;
        notifyDataSetChanged();
    }

    public RefundGoodsAdapter() {
        super(R.layout.item_list_refund_goods);
        // Taps on these child views go to the adapter's child click listener, not the row click
        // listener.
        addChildClickViewIds(R.id.iv_desc,R.id.iv_add,R.id.cb_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanRefundItemListBean item) {
        helper.setText(R.id.tv_goods_name,item.getItemName());
        helper.setText(R.id.tv_goods_num,"x"+item.getItemNumber());
        helper.setText(R.id.tv_buy_num,item.getNum());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getItemImage());
        CheckBox checkBox = helper.getView(R.id.cb_check);
        checkBox.setChecked(item.isCheck());
        // Every combination of refundWholeQuantity and the check state sets both views, so a
        // recycled row never keeps the visibility it last had.
        if (refundWholeQuantity&&item.isCheck()){
            helper.setGone(R.id.ly_num,true);
            helper.setGone(R.id.tv_goods_num,false);
        }else if (!refundWholeQuantity&&item.isCheck()){
            helper.setGone(R.id.ly_num,false);
            helper.setGone(R.id.tv_goods_num,true);
        }else {
            helper.setGone(R.id.ly_num,true);
            helper.setGone(R.id.tv_goods_num,false);
        }
    }
}
