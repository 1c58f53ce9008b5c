/*
 * Binds each place from an address search to a list row, showing its title and its snippet as the
 * detailed address.
 */
package com.pridelia.smart.core.adapter.me;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;

/**
 * 搜索地址结果：名称和详细地址
 */
public class SelAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SelAddressAdapter() {
        // Row layout used for every item.
        super(R.layout.item_list_sel_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_address, item.getSnippet());
    }
}
