/*
 * Shows one image per school activity, loaded from the bean's image URL into iv_activity; no text
 * is bound.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.home.HomeBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class HomeActivityAdapter extends BaseQuickAdapter<HomeBean.SchoolActivitiesListBean, BaseViewHolder> {

    public HomeActivityAdapter() {
        super(R.layout.item_list_home_activity);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.SchoolActivitiesListBean bean) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_activity), bean.getImage());

    }
}
