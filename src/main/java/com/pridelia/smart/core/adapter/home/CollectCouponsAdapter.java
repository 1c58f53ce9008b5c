/*
 * Binds each TakeoutCouponListBean to a row showing amount, title, an action label based on
 * whether it has been received, and a type-prefixed expiry date. Taps on tv_permission go to the
 * child-click callback.
 */
package com.pridelia.smart.core.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.takeout.TakeoutCouponListBean;
import com.pridelia.smart.utils.DateUtils;

public class CollectCouponsAdapter extends BaseQuickAdapter<TakeoutCouponListBean, BaseViewHolder> {

    public CollectCouponsAdapter() {
        super(R.layout.item_list_collect_coupons);
        addChildClickViewIds(R.id.tv_permission);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TakeoutCouponListBean bean) {
        // Appending "" turns the discount value into a String for setText.
        holder.setText(R.id.tv_price, bean.getDiscountAmount() + "");
        holder.setText(R.id.tv_type_text, bean.getTitle());
        if (bean.isWhetherReceive()){
            holder.setText(R.id.tv_permission, "立即使用");
        }else {
            holder.setText(R.id.tv_permission, "立即领取");
        }

        // Only type codes "1", "2" and "3" write tv_time; any other code leaves the text a
        // recycled view already had.
        if (bean.getType().equals("1")) {
            holder.setText(R.id.tv_time, "满减券，" + DateUtils.stampToStrjava(bean.getEndTime(), "yyyy-MM-dd") + "到期");
        } else if (bean.getType().equals("2")) {
            holder.setText(R.id.tv_time, "叠加满减券，" + DateUtils.stampToStrjava(bean.getEndTime(), "yyyy-MM-dd") + "到期");
        } else if (bean.getType().equals("3")) {
            holder.setText(R.id.tv_time, "无门槛券，" + DateUtils.stampToStrjava(bean.getEndTime(), "yyyy-MM-dd") + "到期");
        }
    }
}
