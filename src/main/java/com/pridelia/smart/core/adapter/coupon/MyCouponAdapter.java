/*
 * Binds each MyCouponBean to a coupon row. The row shows the title, amount, validity range, type
 * label, action-button label and limit descriptions, then applies one of two colour and background
 * themes chosen by the used value. The expanded or collapsed state of the limit text is kept on
 * the bean (isZhankai), not on the view, so each rebind of a recycled row rebuilds the same state.
 * Tapping tv_zhankai flips that flag and rewrites tv_end_time in place. Taps on tv_btn go to the
 * adapter's child-click callback.
 */
package com.pridelia.smart.core.adapter.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.coupon.MyCouponBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    /**
     * Registering tv_btn as a child click view sends its taps to whatever child-click listener the
     * owning screen sets on this adapter.
     */
    public MyCouponAdapter() {
        super(R.layout.item_list_my_coupon);
        addChildClickViewIds(R.id.tv_btn);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyCouponBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, bean.getDiscountAmount());
        // The start of the range uses the date-only pattern and the end adds hours and minutes;
        // the two are joined by a hyphen.
        holder.setText(R.id.tv_time, DateUtils.stampToStrjava(bean.getStartTime(), "yyyy.MM.dd") + "-" + DateUtils.stampToStrjava(bean.getEndTime(), "yyyy.MM.dd HH:mm"));
        // Only type codes "1", "2" and "3" set tv_type; any other code leaves the label a recycled
        // view already had.
        switch (bean.getType()) {
            case "1":
                //优惠券类型 1满减 2叠加满减 3无门槛
                holder.setText(R.id.tv_type, "满减");
                break;

            case "2":
                holder.setText(R.id.tv_type, "叠加");
                break;

            case "3":
                holder.setText(R.id.tv_type, "无门槛");
                break;
        }
        // getReceiveStatus must be non-null, since equals is called on it; values other than "1"
        // or "2" leave tv_btn's text unchanged.
        if (bean.getReceiveStatus().equals("1")) {
            holder.setText(R.id.tv_btn, "立即使用");

        } else if(bean.getReceiveStatus().equals("2")){
            holder.setText(R.id.tv_btn, "暂不可用");
        }
        // Collapsed rows show only the first limit description. An empty list clears tv_end_time.
        if (bean.getLimitDescriptionList().size()>0){
            holder.setText(R.id.tv_end_time, bean.getLimitDescriptionList().get(0));
        } else {
            holder.setText(R.id.tv_end_time, "");
        }
        // Expanded text replaces the single line only when the flag is set and there are at least
        // two descriptions. For example, "a", "b", "c" becomes "a\nb\nc\n", with a trailing
        // newline.
        if (bean.isZhankai() && bean.getLimitDescriptionList().size()>1){
            String expanded = "";
            for (int i = 0; i < bean.getLimitDescriptionList().size(); i++) {
                expanded += bean.getLimitDescriptionList().get(i) + "\n";
            }
            holder.setText(R.id.tv_end_time, expanded);
        }

        LinearLayout ll_top = holder.getView(R.id.ll_top);
        LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);
        TextView tv_btn = holder.getView(R.id.tv_btn);
        TextView tv_end_time = holder.getView(R.id.tv_end_time);
        TextView tv_zhankai = holder.getView(R.id.tv_zhankai);

        // A new listener is made on every bind and captures this bind's bean and holder.
        // Collapsing writes the first description back. Expanding with just one description still
        // sets the flag but leaves the text as it is.
        tv_zhankai.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bean.isZhankai()) {
                    bean.setZhankai(false);
                    if (bean.getLimitDescriptionList().size()>0){
                        holder.setText(R.id.tv_end_time, bean.getLimitDescriptionList().get(0));
                    }
                } else {
                    bean.setZhankai(true);
                    String str = "";
                    if (bean.getLimitDescriptionList().size()>1){
                        for (int i = 0; i < bean.getLimitDescriptionList().size(); i++) {
                            str += bean.getLimitDescriptionList().get(i) + "\n";
                        }
                        tv_end_time.setText(str);
                    }
                }
            }
        });

        // Both branches set the same text colours, layout backgrounds, logo visibility and
        // tv_end_time's selected state. This way a recycled row never keeps the other theme's
        // look.
        if (bean.getUsed().equals("5")) {
            holder.setTextColorRes(R.id.tv_time, R.color.color946209);
            holder.setTextColorRes(R.id.tv_fuhao, R.color.color946209);
            holder.setTextColorRes(R.id.tv_price, R.color.color946209);
            holder.setTextColorRes(R.id.tv_type, R.color.color946209);
            holder.setTextColorRes(R.id.tv_end_time, R.color.color946209);
            holder.setGone(R.id.cv_shop_log, true);
            ll_top.setBackgroundResource(R.drawable.coupon_pt_bac);
            ll_bottom.setBackgroundResource(R.drawable.card_fcdea7_bottom_10);
            if (bean.getReceiveStatus().equals("1")) {
                tv_btn.setBackgroundResource(R.drawable.bg_coupon_pt_btn);
            }else if(bean.getReceiveStatus().equals("2")){
                tv_btn.setBackgroundResource(R.drawable.card_d4dade_30);
            }
            // Set to true here and to false in the other branch, so the selected state always
            // matches the theme.
            tv_end_time.setSelected(true);

        } else {
            // The shop logo is loaded only in this branch, because the other branch hides
            // cv_shop_log.
            ImageLoadUitls.loadImage(holder.getView(R.id.iv_shop_icon),bean.getLogo());
            holder.setTextColorRes(R.id.tv_time, R.color.colora6aaae);
            holder.setTextColorRes(R.id.tv_fuhao, R.color.colorf45858);
            holder.setTextColorRes(R.id.tv_price, R.color.colorf45858);
            holder.setTextColorRes(R.id.tv_type, R.color.colora6aaae);
            holder.setTextColorRes(R.id.tv_end_time, R.color.colora6aaae);
            holder.setGone(R.id.cv_shop_log, false);
            ll_top.setBackgroundResource(R.drawable.coupon_sj_bac);
            ll_bottom.setBackgroundResource(R.drawable.card_ffffff_bottom_10);
            if (bean.getReceiveStatus().equals("1")) {
                tv_btn.setBackgroundResource(R.drawable.card_f45858_30);
            } else if(bean.getReceiveStatus().equals("2")){
                tv_btn.setBackgroundResource(R.drawable.card_50f45858_30);
            }
            tv_end_time.setSelected(false);
        }
    }
}
