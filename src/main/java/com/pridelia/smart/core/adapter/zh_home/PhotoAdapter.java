/*
 * Shows one image per ImageListBean row, choosing between two image fields.
 */
package com.pridelia.smart.core.adapter.zh_home;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.school.ImageListBean;
import com.pridelia.smart.utils.ImageLoadUitls;

import org.jetbrains.annotations.NotNull;

public class PhotoAdapter extends BaseQuickAdapter<ImageListBean, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_list_photo);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ImageListBean item) {
        // TextUtils.isEmpty treats null and zero-length text alike, so reportRecordImg is used
        // whenever it holds any text and repairReportImg only as the fallback; a null
        // reportRecordImg, for example, loads repairReportImg.
        if (TextUtils.isEmpty(item.getReportRecordImg())) {
            ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), item.getRepairReportImg());
        } else {
            ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), item.getReportRecordImg());
        }
    }
}
