/*
 * Builds a nearby-store row from NearbyStoreBean. Score, distance, delivery time, fee and monthly
 * sales get fixed text prefixes or suffixes, stopped stores get their own look, and a horizontal
 * nested list shows the store's full-reduction entries through FullReductionAdapter.
 */
package com.pridelia.smart.core.adapter.zh_home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.adapter.home.FullReductionAdapter;
import com.pridelia.smart.core.bean.takeout.NearbyStoreBean;
import com.pridelia.smart.utils.ImageLoadUitls;

import org.jetbrains.annotations.NotNull;

public class SchoolNearShopAdapter extends BaseQuickAdapter<NearbyStoreBean, BaseViewHolder> {
    public SchoolNearShopAdapter() {
        super(R.layout.item_list_school_near_shop);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, NearbyStoreBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), item.getLogo());
        holder.setText(R.id.tv_name, item.getBusinessName());
        holder.setText(R.id.tv_score, item.getStoreScore() + "分");
        holder.setText(R.id.tv_distance, item.getDistanceToKm() + "km");
        holder.setText(R.id.tv_time, item.getDeliveryTime() + "分钟");
        holder.setText(R.id.tv_1, item.getPropaganda());
        holder.setText(R.id.tv_shipping_fee, "配送费 " + item.getDeliveryMoney());
        holder.setText(R.id.tv_num, "月售：" + item.getMonthlySales());
        // Both branches set the visibility and the color, so a recycled row is fully reset
        // whatever state the previous store had.
        if (item.getStopBusiness()) {
            holder.setGone(R.id.tv_xiuxi, false);
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color50131313));
        } else {
            holder.setGone(R.id.tv_xiuxi, true);
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color131313));
        }
        // The badge stays gone unless getOptimizationSelect returns true.
        holder.setGone(R.id.iv_shop_jiaobiao, !item.getOptimizationSelect());
        //减
        RecyclerView list_full_reduction = holder.getView(R.id.list_full_reduction);
        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        list_full_reduction.setLayoutManager(gridLayoutManager);
        // A new adapter is made and attached on every bind, so the nested list starts empty each
        // time and addData shows only this store's entries, not those of earlier stores bound to
        // the same holder.
        FullReductionAdapter deliveryCarAdapter = new FullReductionAdapter();
        list_full_reduction.setAdapter(deliveryCarAdapter);
        deliveryCarAdapter.addData(item.getFullReductionList());


    }
}
