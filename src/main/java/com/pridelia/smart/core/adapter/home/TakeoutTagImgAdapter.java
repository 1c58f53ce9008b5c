/*
 * Binds a category list where each row shows only the category's icon, loaded from its icon URL;
 * no other field of the bean is bound.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.NoDisableListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class TakeoutTagImgAdapter extends BaseQuickAdapter<NoDisableListBean, BaseViewHolder> {


    public TakeoutTagImgAdapter() {
        super(R.layout.item_list_takeout_tag_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoDisableListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_photo), item.getCategoryIcon());
    }


}
