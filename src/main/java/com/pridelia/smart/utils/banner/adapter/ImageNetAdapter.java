/*
 * Adapter for the gallery banner. Each page is inflated from banner_image, given rounded corners
 * where the platform allows, and shown with the AdBean's image URL.
 */
package com.pridelia.smart.utils.banner.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public  class ImageNetAdapter extends BannerAdapter<AdBean, ImageNetAdapter.ImageHolder> {

    public ImageNetAdapter(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
       // The cast requires the root of banner_image to be an ImageView; any other root type throws
       // ClassCastException here.
       ImageView imageView=(ImageView)BannerUtils.getView(parent, R.layout.banner_image);
        // Rounding is applied only on API 21 (Lollipop) and above; older devices get no rounding
        // from this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, AdBean data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView , data.getImageUrl());

    }

    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageHolder(View view) {
            super(view);
            // findViewById checks the view itself first, so this resolves to the root when the
            // root carries the id image.
            this.imageView = view.findViewById(R.id.image);

        }
    }
}
