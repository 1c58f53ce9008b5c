/*
 * Binds one review photo, where each item is an image URL passed straight to the image loader;
 * FulfilEvaluateAdapter uses it for a review's photo strip.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.utils.ImageLoadUitls;

public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluateImgAdapter() {
        super(R.layout.item_list_evaluate_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item);
    }
}
