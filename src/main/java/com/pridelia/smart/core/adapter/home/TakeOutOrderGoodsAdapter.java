/*
 * Binds one dish row of a takeout menu and decides which price and cart controls it shows. The
 * discount string decides whether a discount label and a struck-through original price appear. The
 * dish's specification list picks either a specs button or a quantity stepper, and a positive cart
 * count then forces the stepper with its minus button and count visible. Clicks on the specs
 * button and the plus and minus buttons go to the adapter's child-click listener.
 */
package com.pridelia.smart.core.adapter.home;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.TakeoutFoodInfoListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class TakeOutOrderGoodsAdapter extends BaseQuickAdapter<TakeoutFoodInfoListBean, BaseViewHolder> {

    public TakeOutOrderGoodsAdapter() {
        super(R.layout.item_list_take_out_order_goods);

        addChildClickViewIds(R.id.tv_specs, R.id.goods_jia, R.id.goods_jian);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeoutFoodInfoListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getMainImg());
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_sales_volume, "月销" + item.getMonthlySales());
        helper.setText(R.id.tv_content, item.getIngredients());
        helper.setText(R.id.goos_amount, item.getPresentPrice());
        helper.setText(R.id.goos_price, "￥" + item.getOriginalPrice());
        helper.setText(R.id.tv_goods_shuliang, "" + item.getShoppingCartNumber());
        helper.setText(R.id.tv_youhui_name, item.getDiscount() + "折");
        TextView goos_price = helper.getView(R.id.goos_price);
        // OR-ing the flag adds strikethrough while keeping the paint's other flags.
        goos_price.getPaint().setFlags(goos_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // An empty discount counts as 0; a non-empty one must parse as a number or parseDouble
        // throws.
        double moneyInfo = 0;
        if (!TextUtils.isEmpty(item.getDiscount())) {
            moneyInfo = Double.parseDouble(item.getDiscount());
        }
        // Values 10 and 0 hide the label and the original price; any other value, e.g. "8.5",
        // shows "8.5折" next to the struck-through price.
        if (moneyInfo == 10 || moneyInfo == 0) {
            helper.setGone(R.id.tv_youhui_name, true);
            helper.setGone(R.id.goos_price, true);
        } else {
            helper.setGone(R.id.tv_youhui_name, false);
            helper.setGone(R.id.goos_price, false);
        }
        if (item.getTakeoutSpecificationsInfoList().size() > 0) {
            helper.setGone(R.id.ll_goods_num, true);
            helper.setGone(R.id.tv_specs, false);
        } else {
            helper.setGone(R.id.ll_goods_num, false);
            helper.setGone(R.id.tv_specs, true);
        }
        // Runs after the specs check, so a dish already in the cart always shows the stepper. E.g.
        // a dish with two specs and count 3 shows the stepper with minus and 3 instead of the
        // specs button; with count 0 the minus and count stay hidden.
        if (item.getShoppingCartNumber() > 0) {
            helper.setGone(R.id.ll_goods_num, false);
            helper.setGone(R.id.tv_specs, true);
            helper.setGone(R.id.goods_jian, false);
            helper.setGone(R.id.tv_goods_shuliang, false);
        } else {
            helper.setGone(R.id.goods_jian, true);
            helper.setGone(R.id.tv_goods_shuliang, true);

        }
    }
}
