/*
 * Binds one store per search-result row with the same fields and nested offer and food lists as
 * the preferred-takeout store rows, except that the distance is shown as returned, with no km unit
 * added.
 */
package com.pridelia.smart.core.adapter.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.ShopGoodsBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class SearchGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {
    public SearchGoodsAdapter() {
        super(R.layout.item_list_search_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodsBean item) {

        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic),item.getLogo());
        holder.setText(R.id.tv_name,item.getBusinessName());
        holder.setText(R.id.tv_score,item.getStoreScore());
        holder.setText(R.id.tv_sales_volume,"月销："+item.getMonthlySales());
        // Distance and time share one label split by a single space, e.g. a distance of 1.2 and a
        // time of 25 give "1.2 25" followed by the minutes suffix.
        holder.setText(R.id.tv_distance_time,item.getDistance()+" "+item.getDeliveryTime()+"分钟");
        holder.setText(R.id.tv_desc,"配送费￥"+item.getDeliveryMoney());
        holder.setText(R.id.tv_distance,item.getPropaganda());

        RecyclerView recyclerView = holder.getView(R.id.list_full_reduction);
        // A one-span horizontal grid yields a single scrolling row, and a new adapter on each bind
        // means a recycled row shows only this store's offers.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        FullReductionAdapter adapter = new FullReductionAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addData(item.getFullReductionList());


        RecyclerView goodsListView = holder.getView(R.id.list_shop_goods);
        goodsListView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));

        FullShopGoodsAdapter fullShopGoodsAdapter = new FullShopGoodsAdapter();
        goodsListView.setAdapter(fullShopGoodsAdapter);
        fullShopGoodsAdapter.addData(item.getTakeoutFoodList());

        // The food title is hidden when the food list has no items.
        holder.setGone(R.id.tv_title, item.getTakeoutFoodList().size() <=0);
        holder.setGone(R.id.iv_shop_jiaobiao, !item.isOptimizationSelect());
        // Setting both states in each branch resets whatever a recycled row last showed.
        if(item.isStopBusiness()){
            holder.setGone(R.id.tv_xiuxi, false);
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color50131313));
        }else {
            holder.setGone(R.id.tv_xiuxi, true);
            holder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color131313));
        }
    }
}
