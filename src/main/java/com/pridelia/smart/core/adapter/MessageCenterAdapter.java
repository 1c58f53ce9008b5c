/*
 * Binds message-center article beans to list rows, showing only each article's title. The title
 * view is registered for child clicks, so taps on it reach the adapter's child-click listener
 * rather than the item listener.
 */
package com.pridelia.smart.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.MessageCenterBean;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.ArticleBean, BaseViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.item_list_message_center);
        addChildClickViewIds(R.id.tv_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.ArticleBean bean) {
        helper.setText(R.id.tv_title,bean.getTitle());
    }
}
