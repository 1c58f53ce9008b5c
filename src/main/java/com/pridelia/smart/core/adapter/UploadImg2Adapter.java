/*
 * Shows a list of image strings as thumbnails through ImageLoadUitls, using the
 * item_list_upload_img2 layout, with a delete icon on every row.
 */
package com.pridelia.smart.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.utils.ImageLoadUitls;

public class UploadImg2Adapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Defaults to false, so the no-argument constructor hides the delete icon on every row. The
     * value is fixed once the adapter is built.
     */
    private boolean showDel=false;

    public UploadImg2Adapter() {
        super(R.layout.item_list_upload_img2);
        // The delete icon is registered for child clicks even when showDel keeps it hidden.
        addChildClickViewIds(R.id.iv_delete);
    }

    public UploadImg2Adapter(boolean showDel) {
        super(R.layout.item_list_upload_img2);
        this.showDel=showDel;
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),bean);
        helper.setVisible(R.id.iv_delete,showDel);
    }
}
