/*
 * Binds each headline bean to a row with its image, title, short introduction, view count and
 * creation date.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.home.HomeBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class HomeHeadlinesAdapter extends BaseQuickAdapter<HomeBean.SchoolHeadlinesListBean, BaseViewHolder> {

    public HomeHeadlinesAdapter() {
        super(R.layout.item_list_home_headlines);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.SchoolHeadlinesListBean bean) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_headlines), bean.getImageUrl());

        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getBriefIntroduction());
        // The view count is shown with the "阅读" suffix after the number.
        holder.setText(R.id.tv_views_num, bean.getViews() + "阅读");
        // The creation timestamp is formatted as a date only, without the time.
        holder.setText(R.id.tv_days, DateUtils.stampToStrjava(bean.getCreateTime(), "yyyy-MM-dd"));

    }
}
