/*
 * Inflates item_list_reply rows for a list of LinshiBean items. convert binds nothing, so each row
 * appears as the layout defines it.
 */
package com.pridelia.smart.core.adapter.me;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.LinshiBean;

public class ShopReplyAdapter extends BaseQuickAdapter<LinshiBean, BaseViewHolder> {

    public ShopReplyAdapter() {
        super(R.layout.item_list_reply);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LinshiBean item) {

    }
}
