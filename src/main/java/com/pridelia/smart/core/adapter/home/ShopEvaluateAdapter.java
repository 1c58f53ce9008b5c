/*
 * Binds one review per row: the reviewer's photo, name and date, the review text, the store's
 * reply and its timing, a star rating with a matching word, and a horizontal strip of the review's
 * photos. The score string drives both the stars and the word. The comma-separated image string
 * drives the nested photo list.
 */
package com.pridelia.smart.core.adapter.home;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.EvaluateListBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.StarBar;

import java.util.Arrays;

public class ShopEvaluateAdapter extends BaseQuickAdapter<EvaluateListBean, BaseViewHolder> {
    public ShopEvaluateAdapter() {
        super(R.layout.item_list_shop_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluateListBean item) {

        ImageLoadUitls.loadImage(holder.getView(R.id.iv_user_photo),item.getCreateUserPortrait());
        holder.setText(R.id.tv_name,item.getEvaluateName());
        // The creation time is formatted by DateUtils with the yyyy-MM-dd pattern.
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(),"yyyy-MM-dd"));
        holder.setText(R.id.tv_content,item.getTakeoutContent());
        holder.setText(R.id.tv_shop_time,item.getDaysLater());
        holder.setText(R.id.tv_user_content,item.getBusinessContent());
        // The reply block is hidden when the store's reply is null or empty.
        holder.setGone(R.id.ll_msg,TextUtils.isEmpty(item.getBusinessContent()));

        StarBar starBar = holder.getView(R.id.star_bar);
        starBar.setStarMark(TextUtils.isEmpty(item.getEvaluateScore()) ? 0f : Float.parseFloat(item.getEvaluateScore()));
        // a missing score is shown like a score of 0
        int score = TextUtils.isEmpty(item.getEvaluateScore()) ? 0 : Integer.parseInt(item.getEvaluateScore());
        // Scores 1 to 5 each map to one rating word, and 0 clears the label so a recycled row does
        // not keep an older word.
        if (score==0){
            holder.setText(R.id.tv_evaluate_text,"");
        }else if (score==1){
            holder.setText(R.id.tv_evaluate_text,"极差");
        }else if (score==2){
            holder.setText(R.id.tv_evaluate_text,"差");
        }else if (score==3){
            holder.setText(R.id.tv_evaluate_text,"一般");
        }else if (score==4){
            holder.setText(R.id.tv_evaluate_text,"满意");
        }else if (score==5){
            holder.setText(R.id.tv_evaluate_text,"超赞");

        }


        RecyclerView imgListView = holder.getView(R.id.list_img);
        imgListView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        ShopEvaluateImgAdapter imgAdapter = new ShopEvaluateImgAdapter();
        imgListView.setAdapter(imgAdapter);
        // TextUtils.isEmpty also treats null as empty, so a review without images hides the strip
        // and adds nothing. A value such as "a.jpg,b.jpg" splits into two entries.
        holder.setGone(R.id.list_img, TextUtils.isEmpty(item.getImages()));
        if (!TextUtils.isEmpty(item.getImages())){
            imgAdapter.addData(Arrays.asList(item.getImages().split(",")));
        }
    }
}
