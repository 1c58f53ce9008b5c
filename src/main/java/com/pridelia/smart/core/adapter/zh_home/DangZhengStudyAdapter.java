/*
 * Binds each GovernmentLearningBean to one row of item_list_dang_zheng_study: a loaded image, the
 * title, a formatted creation time and a view count. BaseQuickAdapter calls convert once for each
 * row it binds.
 */
package com.pridelia.smart.core.adapter.zh_home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.study.GovernmentLearningBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

import org.jetbrains.annotations.NotNull;

public class DangZhengStudyAdapter extends BaseQuickAdapter<GovernmentLearningBean, BaseViewHolder> {
    public DangZhengStudyAdapter() {
        super(R.layout.item_list_dang_zheng_study);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GovernmentLearningBean item) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_image), item.getImage());
        holder.setText(R.id.tv_name, item.getTitle());
        // The raw createTime is passed through DateUtils.stampToStrjava with a full date and
        // second-precision time pattern before it is shown.
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_look_num, item.getViews());
    }
}
