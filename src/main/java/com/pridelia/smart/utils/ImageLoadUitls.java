/*
 * Loads an image from a URL into an ImageView with Glide. It shows one flat color while loading
 * and another on failure, and the header variant crops the image to a circle.
 */
package com.pridelia.smart.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageLoadUitls {

    public static void loadImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the lifecycle of the screen that holds the
        // view.
        Glide.with(imageView)
                .load(url)
                .placeholder(new ColorDrawable(Color.parseColor("#E4EBF0")))
                .error(new ColorDrawable(Color.parseColor("#D4DADE")))
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadHeaderImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(new ColorDrawable(Color.parseColor("#E4EBF0")))
                .error(new ColorDrawable(Color.parseColor("#D4DADE")))
                .into(imageView);
    }
}
