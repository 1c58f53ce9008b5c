/*
 * Shows one full-size, center-cropped ImageView per page and hands each page's URL string to the
 * shared image loader.
 */
package com.pridelia.smart.utils.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** 
 * ImageView加载URL的Banner适配器
*/
public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated; match_parent on both sides fills the
        // banner page, and CENTER_CROP scales the image to cover it and cuts off the overflow.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data);
    }

    /**
     * Keeps the ImageView so that binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;

        }
    }
}
