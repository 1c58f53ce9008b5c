/*
 * Binds one reported-matter record: its image, a title that puts the report type in brackets
 * before the content, the address, and the creation time down to seconds.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.RecordListBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class MatterAdapter extends BaseQuickAdapter<RecordListBean, BaseViewHolder> {

    public MatterAdapter() {
        super(R.layout.item_list_matter);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_activity_img), item.getImageUrl());

        // E.g. type "Repair" and content "Lamp out" give "[Repair]Lamp out".
        helper.setText(R.id.tv_title, "[" + item.getReportTypeName() + "]" + item.getContent());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
