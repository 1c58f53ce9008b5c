/*
 * Binds headline beans to rows showing the title, the brief introduction, the view count with a
 * fixed suffix, and the creation time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.pridelia.smart.core.adapter.campus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.SchoolHeadlinesBean;
import com.pridelia.smart.utils.DateUtils;

public class CampusHeadlinesAdapter extends BaseQuickAdapter<SchoolHeadlinesBean, BaseViewHolder> {
    public CampusHeadlinesAdapter() {
        super(R.layout.item_list_campus_headlines);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolHeadlinesBean bean) {
        helper.setText(R.id.tv_title,bean.getTitle());
        helper.setText(R.id.tv_content,bean.getBriefIntroduction());
        // String concatenation turns the numeric count into text before the suffix is appended.
        helper.setText(R.id.tv_views_num,bean.getViews()+"阅读");
        helper.setText(R.id.tv_days,DateUtils.stampToStrjava(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
