/*
 * Binds ShowListBean activities to rows. Each row loads the activity image and shows the title,
 * then the initiator, head count and start time, each behind a fixed Chinese label.
 */
package com.pridelia.smart.core.adapter.campus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ShowListBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class CampusActivitiesAdapter extends BaseQuickAdapter<ShowListBean, BaseViewHolder> {
    public CampusActivitiesAdapter() {
        super(R.layout.item_list_campus_activities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowListBean bean) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_activity_img),bean.getImage());
        helper.setText(R.id.tv_activity_nama,bean.getTitle());
        helper.setText(R.id.tv_faqiren,"发起者："+bean.getInitiator());
        helper.setText(R.id.tv_activity_num,"活动人数："+bean.getActivityNumber());
        // The start time goes through DateUtils.stampToStrjava and is rendered with date, hours,
        // minutes and seconds.
        helper.setText(R.id.tv_time,"活动时间："+DateUtils.stampToStrjava(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
