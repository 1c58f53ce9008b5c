package com.pridelia.smart.core.adapter.refund.shop;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.result.shop.ShopCanRefundItemListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

/**
 * Shop-side copy of the refundable goods row. Checkbox state comes from each item's isCheck.
 * Layout toggles depend on both that flag and the adapter-wide refundWholeQuantity.
 */
public class ShopRefundGoodsAdapter extends BaseQuickAdapter<ShopCanRefundItemListBean, BaseViewHolder> {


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

    public ShopRefundGoodsAdapter() {
        super(R.layout.item_list_shop_refund_goods);
        // Taps on these child views go to the adapter's child click listener, not the row click
        // listener.
        addChildClickViewIds(R.id.iv_desc,R.id.iv_add,R.id.cb_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCanRefundItemListBean item) {
        helper.setText(R.id.tv_goods_name,item.getItemName());
        helper.setText(R.id.tv_goods_num,"x"+item.getItemNumber());
        helper.setText(R.id.tv_buy_num,item.getNum());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getItemImage());
        CheckBox checkBox = helper.getView(R.id.cb_check);
        checkBox.setChecked(item.isCheck());
        // Only a checked item that is not refunded whole shows the quantity editor; every other
        // case hides it and shows the count label.
        if (refundWholeQuantity&&item.isCheck()){
            helper.setGone(R.id.ly_num,true);
            helper.setGone(R.id.tv_goods_num,false);
        }else if (!refundWholeQuantity&&item.isCheck()){
            helper.setGone(R.id.ly_num,false);
            helper.setGone(R.id.tv_goods_num,true);
        }else{
            helper.setGone(R.id.ly_num,true);
            helper.setGone(R.id.tv_goods_num,false);
        }
    }
}
