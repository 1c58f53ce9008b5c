/*
 * Binds one store summary row of a store list: logo, name, score, distance and delivery time,
 * delivery fee, monthly sales, a corner badge and a horizontal strip of full-reduction offers.
 * Each bind builds a fresh inner FullReductionAdapter for the nested list. A store flagged as
 * stopped gets its rest label shown and its name drawn in a different color.
 */
package com.pridelia.smart.core.adapter.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.SupermarketListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class SupermarketBottomGoodsAdapter extends BaseQuickAdapter<SupermarketListBean, BaseViewHolder> {

    public SupermarketBottomGoodsAdapter() {
        super(R.layout.item_list_supermarket_bottom_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getLogo());
        helper.setText(R.id.tv_name, item.getBusinessName());
        helper.setText(R.id.tv_score, item.getStoreScore());
        // Joins distance and minutes into one label, e.g. distance 1.2 and delivery time 30 give
        // "1.2km 30分钟".
        helper.setText(R.id.tv_distance_time, item.getDistanceToKm() + "km " + item.getDeliveryTime() + "分钟");
        helper.setText(R.id.tv_desc, "配送费￥ " + item.getDeliveryMoney());
        helper.setText(R.id.tv_sales_volume, "月销：" + item.getMonthlySales());
        // The corner badge is hidden unless the store is flagged as an optimization select.
        helper.setGone(R.id.iv_shop_jiaobiao, !item.isOptimizationSelect());

        RecyclerView recyclerView = helper.getView(R.id.list_full_reduction);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        FullReductionAdapter mGrildAdapter = new FullReductionAdapter();
        recyclerView.setAdapter(mGrildAdapter);
        mGrildAdapter.addData(item.getFullReductionList());
        // Both branches set the rest label and the name color, so a recycled row never keeps the
        // previous store's state.
        if (item.isStopBusiness()) {
            helper.setGone(R.id.tv_xiuxi, false);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color50131313));
        } else {
            helper.setGone(R.id.tv_xiuxi, true);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color131313));
        }
    }
}
