/*
 * Binds repair reports to rows. Each row gets an image loaded through ImageLoadUitls, a title
 * built from the repair type name and the content, the detailed address, the creation time with
 * date and seconds, and a status label picked from the numeric status.
 */
package com.pridelia.smart.core.adapter.me;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ReportListBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class RepairAdapter extends BaseQuickAdapter<ReportListBean, BaseViewHolder> {

    public RepairAdapter() {
        super(R.layout.item_list_repair);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,
            ReportListBean reportListBean) {
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_activity_img),
                reportListBean.getImageUrl());
        // The type name goes in square brackets directly before the content, e.g. type "Water" and
        // content "leak" give "[Water]leak".
        holder.setText(R.id.tv_title, "[" + reportListBean.getRepairTypeName() + "]" + reportListBean.getContent());
        holder.setText(R.id.tv_address, reportListBean.getDetailedAddress());
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(reportListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        // Each of the status codes 0, 1, 2 and 3 maps to its own fixed label string written into
        // tv_status.
        switch (reportListBean.getStatus()) {
            case 0:
                holder.setText(R.id.tv_status, "申请中");
                break;
            case 1:
                holder.setText(R.id.tv_status, "维修中");
                break;
            case 2:
                holder.setText(R.id.tv_status, "已维修");

                break;
            case 3:
                holder.setText(R.id.tv_status, "已取消");
                break;
        }
    }
}
