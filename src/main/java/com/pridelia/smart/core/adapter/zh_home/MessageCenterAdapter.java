/*
 * Lists the title of each MessageCenterBean.ArticleBean, one per row of item_list_message_center.
 */
package com.pridelia.smart.core.adapter.zh_home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.MessageCenterBean;

import org.jetbrains.annotations.NotNull;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.ArticleBean, BaseViewHolder> {
    public MessageCenterAdapter() {
        super(R.layout.item_list_message_center);
        // Registering tv_title lets taps on the title reach the adapter's child-click listener,
        // not only the row-level click.
        addChildClickViewIds(R.id.tv_title);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MessageCenterBean.ArticleBean item) {
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
