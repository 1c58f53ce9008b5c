/*
 * Binds one saved delivery address: house number, address line, and one label holding the
 * consignee's name, gender title and mobile number. The edit icon is registered for child clicks
 * so the host can react per row.
 */
package com.pridelia.smart.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.main.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_list_address);
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_house_number, item.getHouseNumber());
        helper.setText(R.id.tv_address, item.getAddress());

        if (item.getConsigneeGender().equals("0")) {//0-先生 1-女士
            helper.setText(R.id.tv_name_phone, item.getConsigneeName() + "（先生）" + item.getConsigneeMobile());
        } else {
            // Reached for any code other than "0", so an unexpected value also gets the 女士 title.
            helper.setText(R.id.tv_name_phone, item.getConsigneeName() + "（女士）" + item.getConsigneeMobile());
        }
    }
}
