/*
 * Binds one customer review row: avatar, nickname, date, text, days-later note, the store's reply,
 * a star rating and a horizontal strip of review photos. The photos arrive as one comma-separated
 * string. That string is split into image URLs for a fresh inner ShopEvaluateImgAdapter on every
 * bind.
 */
package com.pridelia.smart.core.adapter.home;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.supermarket.SupermarketEvaluateBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.StarBar;

import java.util.Arrays;

public class SupermarketEvaluateAdapter extends BaseQuickAdapter<SupermarketEvaluateBean, BaseViewHolder> {

    public SupermarketEvaluateAdapter() {
        super(R.layout.item_list_supermarket_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketEvaluateBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getCreateUserPortrait());
        helper.setText(R.id.tv_name, item.getEvaluateName());//评论昵称
        // The creation timestamp is formatted as a date only, with no time of day.
        helper.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(), "yyyy-MM-dd"));//评论时间
        helper.setText(R.id.tv_content, item.getTakeoutContent());//评论内容
        helper.setText(R.id.tv_shop_time, item.getDaysLater());//评论多少天后
        helper.setText(R.id.tv_user_content, item.getBusinessContent());//回复内容
        // The reply block is hidden when the store has not replied, that is when the reply text is
        // null or empty.
        helper.setGone(R.id.ll_msg, TextUtils.isEmpty(item.getBusinessContent()));
        // An empty score shows no stars; a non-empty score must parse as a float or
        // Float.parseFloat throws.
        StarBar starBar = helper.getView(R.id.star_bar);
        starBar.setStarMark(TextUtils.isEmpty(item.getEvaluateScore()) ? 0f : Float.parseFloat(item.getEvaluateScore()));

        RecyclerView recyclerView = helper.getView(R.id.list_img);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        ShopEvaluateImgAdapter mGrildAdapter = new ShopEvaluateImgAdapter();
        recyclerView.setAdapter(mGrildAdapter);
        // An empty image string hides the photo list and adds nothing; otherwise "a.jpg,b.jpg"
        // becomes two entries, one thumbnail each.
        helper.setGone(R.id.list_img, TextUtils.isEmpty(item.getImages()));
        if (!TextUtils.isEmpty(item.getImages())) {
            mGrildAdapter.addData(Arrays.asList(item.getImages().split(",")));
        }
    }
}
