/*
 * Displays recommended store cards from GoodStoreRecommendVoListBean: the logo, business name and
 * a view-count line, plus a different look for stores where isStopBusiness is true.
 */
package com.pridelia.smart.core.adapter.zh_home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.GoodStoreRecommendVoListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

import org.jetbrains.annotations.NotNull;

public class SchoolGoodShopAdapter extends BaseQuickAdapter<GoodStoreRecommendVoListBean, BaseViewHolder> {
    public SchoolGoodShopAdapter() {
        super(R.layout.item_list_school_good_shop);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GoodStoreRecommendVoListBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image), item.getLogo());
        holder.setText(R.id.tv_goods_name, item.getBusinessName());
        holder.setText(R.id.tv_look_num, "浏览量：" + item.getSeeCount());
        // For a stopped store, setGone with false makes tv_xiuxi and tv_bac visible and the name
        // takes color50131313; otherwise both views are hidden and color131313 is used. Because
        // both branches set every one of these states, a recycled row never carries over the
        // previous store's look.
        if (item.isStopBusiness()) {
            holder.setGone(R.id.tv_xiuxi, false);
            holder.setGone(R.id.tv_bac, false);
            holder.setTextColor(R.id.tv_goods_name, getContext().getResources().getColor(R.color.color50131313));
        } else {
            holder.setGone(R.id.tv_xiuxi, true);
            holder.setGone(R.id.tv_bac, true);
            holder.setTextColor(R.id.tv_goods_name, getContext().getResources().getColor(R.color.color131313));
        }
    }
}
