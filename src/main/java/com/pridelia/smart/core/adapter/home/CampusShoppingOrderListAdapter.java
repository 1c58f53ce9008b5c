/*
 * Binds each OrderListBean to an order row with store logo, names, creation time, amount paid,
 * status text and an item count. It also shows up to two action buttons chosen by the integer
 * orderStatus. Taps on tv_btn1 and tv_btn2 go to the adapter's child-click callback; the labels
 * set here are the only hint of which action each one stands for.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.OrderListBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class CampusShoppingOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public CampusShoppingOrderListAdapter() {
        super(R.layout.item_list_campus_shopping_order);
        addChildClickViewIds(R.id.tv_btn1, R.id.tv_btn2);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean bean) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_img), bean.getStoreLogo());
        holder.setText(R.id.tv_shop_name, bean.getStoreName());
        holder.setText(R.id.tv_goods_name, bean.getFoodName());
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(bean.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
        holder.setText(R.id.tv_price, bean.getActualMoney());
        holder.setText(R.id.tv_status, bean.getOrderStatusStr());
        // Every bind first hides both buttons and their container, so each case below reveals only
        // what it needs. Statuses outside 1 to 10 leave the row with no buttons.
        holder.setGone(R.id.tv_btn1, true);
        holder.setGone(R.id.tv_btn2, true);
        holder.setGone(R.id.ll_btn, true);
        // A count of "1" shows the plain count. Any other value, such as "3", gets the "等" prefix
        // before the number.
        if (bean.getFoodCount().equals("1")) {
            holder.setText(R.id.tv_goods_num, bean.getFoodCount() + "件商品");
        } else {
            holder.setText(R.id.tv_goods_num, "等" + bean.getFoodCount() + "件商品");
        }
        switch (bean.getOrderStatus()) {
            case 1:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn1, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn1, "取消订单");
                holder.setText(R.id.tv_btn2, "去付款");
                break;

            // Statuses 2, 5 and 9 share the same single-button layout: only tv_btn2, with the same
            // label.
            case 2:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn2, "联系商家");
                break;

            case 3:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn1, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn1, "去评价");
                holder.setText(R.id.tv_btn2, "再来一单");
                break;

            // These four statuses share one pair of labels for tv_btn1 and tv_btn2.
            case 4:
            case 6:
            case 7:
            case 8:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn1, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn1, "删除订单");
                holder.setText(R.id.tv_btn2, "再来一单");
                break;

            case 5:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn2, "联系商家");
                break;

            case 9:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn2, "联系商家");
                break;

            case 10:
                holder.setGone(R.id.ll_btn, false);
                holder.setGone(R.id.tv_btn2, false);
                holder.setText(R.id.tv_btn2, "联系骑手");
                break;
        }
    }
}
