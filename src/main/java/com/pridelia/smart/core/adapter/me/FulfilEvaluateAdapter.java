/*
 * Binds one order the user has already reviewed: store logo and name, order date, the review text
 * for store and rider, the review content, the store's reply and a horizontal strip of review
 * photos. The photos come as a ready list rather than a comma-separated string. On each bind they
 * are fed into a fresh EvaluateImgAdapter.
 */
package com.pridelia.smart.core.adapter.me;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.main.AlreadyEvaluatedBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class FulfilEvaluateAdapter extends BaseQuickAdapter<AlreadyEvaluatedBean, BaseViewHolder> {

    public FulfilEvaluateAdapter() {
        super(R.layout.item_list_fulfil_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyEvaluatedBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getBusinessLogo());
        helper.setText(R.id.tv_shop_name, item.getBusinessName());
        helper.setText(R.id.tv_item, DateUtils.stampToStrjava(item.getSendOrderTime(), "yyyy-MM-dd"));//下单时间
        helper.setText(R.id.tv_evaluate_shop, item.getToBusinessEvaluated());//评论店铺
        helper.setText(R.id.tv_evaluate_rider, item.getToHorsemanEvaluated());//评论骑手
        helper.setText(R.id.tv_evaluate_content, item.getEvaluatedContent());//评论内容
        helper.setText(R.id.tv_user_content, item.getBusinessContent());//回复内容

        RecyclerView recyclerView = helper.getView(R.id.list_img);
        // A one-row grid laid out horizontally makes the photos scroll sideways in a single line.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        EvaluateImgAdapter mGrildAdapter = new EvaluateImgAdapter();
        recyclerView.setAdapter(mGrildAdapter);
        mGrildAdapter.addData(item.getEvaluatedImgList());
    }
}
