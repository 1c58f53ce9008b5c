/*
 * Binds one dish of an order awaiting review, showing its image and food title;
 * AwaitEvaluateAdapter fills it from the order's food list for its horizontal strip.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.main.ToBeEvaluatedBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class EvaluateGoodsAdapter extends BaseQuickAdapter<ToBeEvaluatedBean.FoodInfoListBean, BaseViewHolder> {

    public EvaluateGoodsAdapter() {
        super(R.layout.item_list_evaluate_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToBeEvaluatedBean.FoodInfoListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_headlines), item.getImage());
        helper.setText(R.id.tv_name, item.getFoodTitle());
    }
}
