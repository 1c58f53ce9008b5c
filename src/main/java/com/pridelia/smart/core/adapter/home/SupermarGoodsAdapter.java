/*
 * Binds supermarket goods rows and picks each row's purchase controls: a specs button, or a
 * quantity stepper whose minus and count appear only once the item is in the cart. The
 * struck-through original price and the discount label appear only for a real discount.
 */
package com.pridelia.smart.core.adapter.home;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsInfoListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class SupermarGoodsAdapter extends BaseQuickAdapter<SupermarketGoodsInfoListBean, BaseViewHolder> {
    public SupermarGoodsAdapter() {
        super(R.layout.item_list_supermar_order_goods);
        addChildClickViewIds(R.id.tv_specs,R.id.goods_jian,R.id.goods_jia);
    }

    @Override
    protected void convert(BaseViewHolder holder, SupermarketGoodsInfoListBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic),item.getMainImg());

        holder.setText(R.id.tv_name,item.getTitle());
        holder.setText(R.id.tv_sales_volume,"月销"+item.getMonthlySales());
        holder.setText(R.id.tv_content,item.getDescribe());
        holder.setText(R.id.goods_amount,item.getPresentPrice());
        holder.setText(R.id.goos_price,"￥"+item.getOriginalPrice());
        holder.setText(R.id.tv_goods_shuliang,item.getShoppingCartNumber()+"");
        holder.setText(R.id.tv_youhui_name,item.getDiscount()+"折");
        TextView goosPrice = holder.getView(R.id.goos_price);
        // OR-ing keeps the view's existing paint flags and only adds the strike-through, so
        // rebinding changes nothing.
        goosPrice.getPaint().setFlags(goosPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        double zhekou = Double.parseDouble(item.getDiscount());
        // A discount of 10 or 0 counts as none. For example, "8.5" shows "8.5折" beside the struck
        // price, while "10" hides both.
        if (zhekou==10||zhekou==0){
            holder.setGone(R.id.tv_youhui_name,true);
            holder.setGone(R.id.goos_price,true);
        }else {
            holder.setGone(R.id.tv_youhui_name,false);
            holder.setGone(R.id.goos_price,false);
        }


        if(item.getSupermarketSpecificationsInfoList().size() > 0){
            holder.setGone(R.id.ll_goods_num,true);
            holder.setGone(R.id.tv_specs,false);
        }else {
            holder.setGone(R.id.ll_goods_num,false);
            holder.setGone(R.id.tv_specs,true);
        }

        // Runs after the spec check and overrides it. With specs and 2 in the cart, the stepper
        // shows minus, 2 and plus. With specs and 0, only the specs button shows. Without specs
        // and with 0, only the plus end shows.
        if(item.getShoppingCartNumber()>0){
            holder.setGone(R.id.ll_goods_num,false);
            holder.setGone(R.id.tv_specs,true);
            holder.setGone(R.id.goods_jian,false);
            holder.setGone(R.id.tv_goods_shuliang,false);
        }else {
            holder.setGone(R.id.goods_jian,true);
            holder.setGone(R.id.tv_goods_shuliang,true);
        }

    }
}
