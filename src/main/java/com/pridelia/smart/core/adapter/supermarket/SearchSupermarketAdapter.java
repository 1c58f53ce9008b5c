/*
 * Binds one store in the search results to the item_list_supermarket_bottom_goods row, showing
 * logo, name, score, distance with delivery time, delivery fee, monthly sales and a horizontal
 * strip of full-reduction entries. Each bind builds a fresh FullReductionAdapter for that strip,
 * so entries from a recycled row never carry over.
 */
package com.pridelia.smart.core.adapter.supermarket;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.adapter.home.FullReductionAdapter;
import com.pridelia.smart.core.bean.supermarket.SupermarketListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

//搜索列表的店铺和商品
public class SearchSupermarketAdapter extends BaseQuickAdapter<SupermarketListBean, BaseViewHolder> {
    public SearchSupermarketAdapter() {
        super(R.layout.item_list_supermarket_bottom_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getLogo());
        helper.setText(R.id.tv_name, item.getBusinessName());
        helper.setText(R.id.tv_score, item.getStoreScore());
        // Joins distance and delivery time into one label, so a distance of 1.2 and a time of 30
        // read as "1.2km 30分钟".
        helper.setText(R.id.tv_distance_time, item.getDistanceToKm() + "km " + item.getDeliveryTime() + "分钟");
        helper.setText(R.id.tv_desc, "配送费￥ " + item.getDeliveryMoney());
        helper.setText(R.id.tv_sales_volume, "月销：" + item.getMonthlySales());
        // setGone hides the view when passed true, so the corner badge shows only for stores
        // flagged as optimization select.
        helper.setGone(R.id.iv_shop_jiaobiao, !item.isOptimizationSelect());

        RecyclerView list_full_reduction = helper.getView(R.id.list_full_reduction);
        // One span in horizontal orientation lays the entries out as a single scrolling row.
        list_full_reduction.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        FullReductionAdapter full_adapter = new FullReductionAdapter();
        list_full_reduction.setAdapter(full_adapter);
        full_adapter.addData(item.getFullReductionList());

        // Both branches set visibility and name colour because a recycled row may still hold the
        // other state; stopped stores show tv_xiuxi and a dimmed name.
        if (item.isStopBusiness()) {
            helper.setGone(R.id.tv_xiuxi, false);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color50131313));
        } else {
            helper.setGone(R.id.tv_xiuxi, true);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color131313));
        }
    }
}
