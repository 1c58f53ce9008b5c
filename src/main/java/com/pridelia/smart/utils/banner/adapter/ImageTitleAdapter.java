/*
 * Adapter that pairs each AdBean's image with its title. Pages are inflated from
 * banner_image_title, and each bind loads the image URL and sets the title text.
 */
package com.pridelia.smart.utils.banner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class  ImageTitleAdapter extends BannerAdapter<AdBean, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflation goes through the banner library helper with the page parent; the holder then
        // resolves the two child views once.
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, AdBean data, int position, int size) {

        ImageLoadUitls.loadImage(holder.imageView , data.getImageUrl());
        // The title is set on every bind, so a recycled holder never keeps the previous item's
        // text.
        holder.title.setText(data.getTitle());

    }

    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
        }
    }
}
