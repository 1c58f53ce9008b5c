/*
 * Shows each functional module as an icon loaded from its image URL, with its name underneath in
 * tv_text.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.home.HomeBean;
import com.pridelia.smart.utils.ImageLoadUitls;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeBean.FunctionalModuleListBean, BaseViewHolder> {

    public HomeTypeAdapter() {
        super(R.layout.item_list_home_type);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.FunctionalModuleListBean bean) {

        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), bean.getImageUrl());
        holder.setText(R.id.tv_text,bean.getName());


    }
}
