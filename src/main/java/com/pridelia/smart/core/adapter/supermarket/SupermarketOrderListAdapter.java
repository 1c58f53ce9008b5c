/*
 * Binds one supermarket order to item_list_supermarket_order, showing store logo and name, goods
 * name, creation time, actual amount, status text and a goods-count label. Each bind first hides
 * both action buttons and their container, then the status switch reveals one or two buttons and
 * sets their text. tv_btn1 and tv_btn2 are registered as child-click views, so a click handler
 * gets the same view id whatever label the status gave it. It must therefore read the item's
 * status to tell, for example, cancelling from reviewing.
 */
package com.pridelia.smart.core.adapter.supermarket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.SupermarketOrderListBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class SupermarketOrderListAdapter extends BaseQuickAdapter<SupermarketOrderListBean, BaseViewHolder> {
    public SupermarketOrderListAdapter() {
        super(R.layout.item_list_supermarket_order);
        addChildClickViewIds(R.id.tv_btn1,R.id.tv_btn2);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketOrderListBean item) {
        //设置图片
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getStoreLogo());
        //商家名称
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        //商品名称
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        //订单创建时间
        helper.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));
        //订单价格
        helper.setText(R.id.tv_price, item.getActualMoney());
        //订单状态
        helper.setText(R.id.tv_status, item.getOrderStatusStr());

        // Hiding everything first matters because rows are recycled: without it, a row that last
        // showed the status 1 buttons would keep them under a status with fewer buttons or none.
        helper.setGone(R.id.tv_btn1, true);
        helper.setGone(R.id.tv_btn2, true);

        helper.setGone(R.id.ll_btn, true);

        //商品数量
        if (item.getGoodsCount().equals("1")) {
            helper.setText(R.id.tv_goods_num, item.getGoodsCount() + "件商品");
        } else {
            helper.setText(R.id.tv_goods_num, "等" + item.getGoodsCount() + "件商品");
        }
        // Statuses 2, 5, 9 and 10 show only tv_btn2, as a contact button. Statuses 3, 4, 6, 7 and
        // 8 show two buttons, and status 1 shows cancel and pay. Any other status keeps both
        // buttons and ll_btn hidden.
        switch (item.getOrderStatus()) {
            case 1:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn1, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn1, "取消订单");
                helper.setText(R.id.tv_btn2, "去付款");
                break;
            case 2:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn2, "联系商家");
                break;
            case 3:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn1, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn1, "去评价");
                helper.setText(R.id.tv_btn2, "再来一单");
                break;
            case 4:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn1, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn1, "删除订单");
                helper.setText(R.id.tv_btn2, "再来一单");
                break;
            case 5:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn2, "联系商家");
                break;
            case 9:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn2, "联系商家");
                break;
            case 10:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn2, "联系骑手");
                break;
            case 6:
            case 7:
            case 8:
                helper.setGone(R.id.ll_btn, false);
                helper.setGone(R.id.tv_btn1, false);
                helper.setGone(R.id.tv_btn2, false);
                helper.setText(R.id.tv_btn1, "删除订单");
                helper.setText(R.id.tv_btn2, "再来一单");
                break;
            default:

                break;
        }


    }
}
