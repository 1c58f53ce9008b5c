/*
 * Renders AdBean items as full-page, center-cropped images and chooses between two URL fields on
 * each bind.
 */
package com.pridelia.smart.utils.banner.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** 
 * 注明:首页自定义 图片URL+轮播图片
 * banner自定义Adapter
*/
public class BannerImageLoader extends BannerAdapter<AdBean, BannerImageLoader.BannerViewHolder> {

    public BannerImageLoader(List<AdBean> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder's root is the ImageView itself, so the holder field and the page view are the
        // same object.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    /*
    具体的绑定
    holder就是上面你return的ViewHolder
    data就是Bean
     */
    @Override
    public void onBindView(BannerViewHolder holder, AdBean data, int position, int size) {


        // Both fields are checked in turn. When both are non-empty, the banner image URL is
        // requested second on the same view, after the image URL. When both are empty, no load
        // call is made for this page.
        if (!TextUtils.isEmpty(data.getImageUrl())){
            ImageLoadUitls.loadImage(holder.imageView , data.getImageUrl());
        }
        if (!TextUtils.isEmpty(data.getBannerImage())){
            ImageLoadUitls.loadImage(holder.imageView , data.getBannerImage());
        }

    }

    //记得自己处理点击事件
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reused across binds, because RecyclerView recycles holders.
         */
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
