/*
 * Lists past searches, one row per SearchHistoryBean, showing only its stored search string. No
 * child-click views are registered.
 */
package com.pridelia.smart.core.adapter.campus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.utils.SearchHistoryBean;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_list_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean bean) {
        helper.setText(R.id.tv_item,bean.getSearchStr());
    }
}
