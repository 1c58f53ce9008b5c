/*
 * Renders coupon cards with title, amount, validity range, type label, button caption and
 * expandable limit descriptions. Each bind writes text from the bean, then sets a tap handler on
 * tv_zhankai. That handler flips the bean's zhankai flag and rewrites tv_end_time, so the expanded
 * state lives in the bean and is restored on rebind. Styling splits on getUsed(): "5" gets the
 * color946209 palette with the shop logo hidden, and any other value loads the logo and picks the
 * button background by receive status.
 */
package com.pridelia.smart.core.adapter.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.coupon.CouponBean;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.ImageLoadUitls;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.item_list_coupon);
        addChildClickViewIds(R.id.tv_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean bean) {
        helper.setText(R.id.tv_title,bean.getTitle());
        helper.setText(R.id.tv_price,bean.getDiscountAmount());
        // The start keeps the day only while the end adds hour and minute, so tv_time reads
        // yyyy.MM.dd-yyyy.MM.dd HH:mm.
        String start = DateUtils.stampToStrjava(bean.getStartTime(),"yyyy.MM.dd");
        String end = DateUtils.stampToStrjava(bean.getEndTime(),"yyyy.MM.dd HH:mm");
        helper.setText(R.id.tv_time,start+ "-" +end);
        // Type codes 1, 2 and 3 pick fixed labels. Any other code writes nothing, so tv_type keeps
        // whatever text the view last had.
        switch (bean.getType()) {
            case "1":
                helper.setText(R.id.tv_type, "满减");
                break;
            case "2":
                helper.setText(R.id.tv_type, "叠加");
                break;
            case "3":
                helper.setText(R.id.tv_type, "无门槛");
                break;
        }
        // Receive status 0, 1 or 2 picks the caption, and other values leave it untouched. equals
        // is called on the status itself, so a null status throws.
        if (bean.getReceiveStatus().equals("0")) {
            helper.setText(R.id.tv_btn,"立即领取");
        }else if (bean.getReceiveStatus().equals("1")) {
            helper.setText(R.id.tv_btn,"去使用");
        }else if (bean.getReceiveStatus().equals("2")) {
            helper.setText(R.id.tv_btn,"暂不可用");
        }
        // The collapsed view shows only the first limit description, and an empty list clears the
        // field.
        if (bean.getLimitDescriptionList().size()>0){
            helper.setText(R.id.tv_end_time,bean.getLimitDescriptionList().get(0));
        }else {
            helper.setText(R.id.tv_end_time,"");
        }
        // Expanded coupons with two or more descriptions replace the first line with all of them,
        // each followed by a newline; [a, b] becomes "a\nb\n".
        if (bean.isZhankai() && bean.getLimitDescriptionList().size()>1){
            String content="";
            for (int i = 0; i < bean.getLimitDescriptionList().size(); i++) {
                content=content+bean.getLimitDescriptionList().get(i)+"\n";
            }
            helper.setText(R.id.tv_end_time,content);
        }
        LinearLayout topLayout = helper.getView(R.id.ll_top);
        LinearLayout bottomLayout = helper.getView(R.id.ll_bottom);
        TextView btn = helper.getView(R.id.tv_btn);
        final TextView tvEndTime = helper.getView(R.id.tv_end_time);
        TextView zhankai = helper.getView(R.id.tv_zhankai);
        // The handler is replaced on every bind and captures this bean, so a recycled row toggles
        // the item it currently shows.
        zhankai.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bean.isZhankai()){
                    bean.setZhankai(false);
                    // Collapsing restores only the first description. With an empty list nothing
                    // is written.
                    if (bean.getLimitDescriptionList().size()>0){
                        helper.setText(R.id.tv_end_time,bean.getLimitDescriptionList().get(0));
                    }
                }else {
                    bean.setZhankai(true);
                    // Expanding with fewer than two descriptions only flips the flag, matching the
                    // bind-time rule.
                    if (bean.getLimitDescriptionList().size()>1){
                        String content="";
                        for (int i = 0; i < bean.getLimitDescriptionList().size(); i++) {
                            content=content+bean.getLimitDescriptionList().get(i)+"\n";
                        }
                        tvEndTime.setText(content);
                    }
                }
            }
        });
        // Only the exact string "5" takes this branch, and getUsed() must be non-null since equals
        // is called on it.
        if (bean.getUsed().equals("5")){
            helper.setTextColorRes(R.id.tv_time,R.color.color946209);
            helper.setTextColorRes(R.id.tv_fuhao,R.color.color946209);
            helper.setTextColorRes(R.id.tv_price,R.color.color946209);
            helper.setTextColorRes(R.id.tv_type,R.color.color946209);
            helper.setTextColorRes(R.id.tv_end_time,R.color.color946209);
            helper.setGone(R.id.cv_shop_log,true);
            topLayout.setBackgroundResource(R.drawable.coupon_pt_bac);
            bottomLayout.setBackgroundResource(R.drawable.card_fcdea7_bottom_10);
            btn.setBackgroundResource(R.drawable.bg_coupon_pt_btn);
            // The selected state is set in both branches, so a recycled view never keeps the other
            // style's value.
            tvEndTime.setSelected(true);
        }else {
            ImageLoadUitls.loadImage(helper.getView(R.id.iv_shop_icon),bean.getLogo());
            helper.setTextColorRes(R.id.tv_time,R.color.colora6aaae);
            helper.setTextColorRes(R.id.tv_fuhao,R.color.colorf45858);
            helper.setTextColorRes(R.id.tv_price,R.color.colorf45858);
            helper.setTextColorRes(R.id.tv_type,R.color.colora6aaae);
            helper.setTextColorRes(R.id.tv_end_time,R.color.colora6aaae);
            helper.setGone(R.id.cv_shop_log,false);
            topLayout.setBackgroundResource(R.drawable.coupon_sj_bac);
            bottomLayout.setBackgroundResource(R.drawable.card_ffffff_bottom_10);
            // Statuses 0 and 1 share one background and 2 gets its own. Other values keep the
            // previous background.
            if (bean.getReceiveStatus().equals("1")) {
                btn.setBackgroundResource(R.drawable.card_f45858_30);
            } else if (bean.getReceiveStatus().equals("2")) {
                btn.setBackgroundResource(R.drawable.card_50f45858_30);
            }else if (bean.getReceiveStatus().equals("0")) {
                btn.setBackgroundResource(R.drawable.card_f45858_30);
            }
            tvEndTime.setSelected(false);
        }
    }
}
