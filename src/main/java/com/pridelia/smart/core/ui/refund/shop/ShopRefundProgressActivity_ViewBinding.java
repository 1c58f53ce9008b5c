/*
 * Assigns thirteen views of the refund progress layout to ShopRefundProgressActivity fields
 * through ButterKnife lookups, and sets no click handlers. unbind nulls each of those fields and
 * may run only once.
 */
package com.pridelia.smart.core.ui.refund.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopRefundProgressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind throw.
     */
    private ShopRefundProgressActivity target;

    public ShopRefundProgressActivity_ViewBinding(ShopRefundProgressActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopRefundProgressActivity_ViewBinding(ShopRefundProgressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class, so the
        // layout and the field types must agree.
        target.listProgress = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'listProgress'", RecyclerView.class);
        target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
        target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvPackingFee = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee, "field 'tvPackingFee'", TextView.class);
        target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
        target.tvHongbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num, "field 'tvHongbaoNum'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tv_content_type, "field 'tvContentType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvRedEnvelopeReturnRules = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_return_rules, "field 'tvRedEnvelopeReturnRules'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopRefundProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call fails fast instead of clearing the fields
        // again.
        this.target = null;

        // Only the references are dropped here; listeners that the activity put on tvRule and
        // tvRedEnvelopeReturnRules stay attached to the views.
        target.listProgress = null;
        target.listGoods = null;
        target.listUpload = null;
        target.tvRule = null;
        target.tvPackingFee = null;
        target.tvDistributionFee = null;
        target.tvRefundAmount = null;
        target.tvHongbaoNum = null;
        target.tvReason = null;
        target.tvContentType = null;
        target.tvContent = null;
        target.tvAccount = null;
        target.tvRedEnvelopeReturnRules = null;
    }
}
