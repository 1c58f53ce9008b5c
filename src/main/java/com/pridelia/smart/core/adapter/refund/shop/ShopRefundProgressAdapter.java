/*
 * Shop-side timeline of refund flow records, with one row per record showing status, description
 * and creation time. The first row is bold with no top line, the last has no bottom line, and the
 * first row's colour and dot follow the adapter-wide auditStatus. Each view caches its layout
 * colours and dot so that every bind starts from them.
 */
package com.pridelia.smart.core.adapter.refund.shop;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.result.shop.ShopRefundOrderBean;
import com.pridelia.smart.utils.DateUtils;

public class ShopRefundProgressAdapter extends BaseQuickAdapter<ShopRefundOrderBean.RefundOrderFlowRecordsBean, BaseViewHolder> {

    /**
     * Matched as text against "0", "1" and "2" in convert; the default "0" gives the first row the
     * same style as "1".
     */
    private String auditStatus="0";

    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * Only the first row depends on this value, yet notifyDataSetChanged rebinds all rows, so the
     * change shows at once.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        notifyDataSetChanged();
    }

    public ShopRefundProgressAdapter() {
        super(R.layout.item_list_shop_refund_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRefundOrderBean.RefundOrderFlowRecordsBean item) {
        helper.setText(R.id.tv_title,item.getStatus());
        helper.setText(R.id.tv_content,item.getDescription());
        helper.setText(R.id.tv_time, DateUtils.stampToStrjava(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));

        TextView tv_top = helper.getView(R.id.tv_top);
        TextView tv_bottom = helper.getView(R.id.tv_bottom);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView tv_dian = helper.getView(R.id.tv_dian);
        // Until its first bind a view carries no tag under its own id, so the layout's colours and
        // dot are saved then; the tv_title check covers all three because they are tagged
        // together.
        if (tv_title.getTag(R.id.tv_title)==null){
            tv_title.setTag(R.id.tv_title,tv_title.getTextColors());
            tv_content.setTag(R.id.tv_content,tv_content.getTextColors());
            tv_dian.setTag(R.id.tv_dian,tv_dian.getDrawable());
        }
        // Putting the saved look back on each bind clears any highlight a recycled view kept from
        // being the first row.
        tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
        tv_content.setTextColor((ColorStateList) tv_content.getTag(R.id.tv_content));
        tv_dian.setImageDrawable((Drawable) tv_dian.getTag(R.id.tv_dian));

        // Row 0 begins the timeline; INVISIBLE keeps the top line's space, so the dot stays in
        // line with the other rows.
        if (helper.getAdapterPosition()==0){
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_top.setVisibility(View.INVISIBLE);
        }else {
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_top.setVisibility(View.VISIBLE);
        }
        // A list with a single record makes row 0 the last row too, which hides both of its lines.
        if (helper.getAdapterPosition()==getData().size()-1){
            tv_bottom.setVisibility(View.INVISIBLE);
        }else {
            tv_bottom.setVisibility(View.VISIBLE);
        }

        // Status "0" and "1" style the first row alike, and "2" uses the other colour and dot.
        // Other values, and every row after the first, set no colour or dot here, so those rows
        // keep the layout's colours and dot restored above.
        if (auditStatus.equals("0")&&helper.getAdapterPosition()==0){
            helper.setTextColorRes(R.id.tv_title,R.color.color2D2C2B);
            helper.setTextColorRes(R.id.tv_content,R.color.color2D2C2B);
            helper.setImageResource(R.id.tv_dian,R.drawable.refund_progress_landian);

        }
        if (auditStatus.equals("1")&&helper.getAdapterPosition()==0){
            helper.setTextColorRes(R.id.tv_title,R.color.color2D2C2B);
            helper.setTextColorRes(R.id.tv_content,R.color.color2D2C2B);
            helper.setImageResource(R.id.tv_dian,R.drawable.refund_progress_landian);

        }
        if (auditStatus.equals("2")&&helper.getAdapterPosition()==0){
            helper.setTextColorRes(R.id.tv_title,R.color.colorf45858);
            helper.setTextColorRes(R.id.tv_content,R.color.colorf45858);
            helper.setImageResource(R.id.tv_dian,R.drawable.refund_progress_hongdian);

        }

    }
}
