/*
 * Binds one image per row by handing the string, such as one entry split from a review's image
 * list, to ImageLoadUitls for the iv_img view.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.utils.ImageLoadUitls;

public class ShopEvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopEvaluateImgAdapter() {
        super(R.layout.item_list_shop_evaluate_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_img),s);

    }
}
