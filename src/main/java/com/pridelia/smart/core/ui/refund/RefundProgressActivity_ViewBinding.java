/*
 * Connects the refund progress screen's annotated view fields to views in its layout.
 * ButterKnife.bind(activity) constructs this binder, which looks up each id once in the
 * constructor and assigns the result to the matching field. unbind later sets every one of those
 * fields back to null. Because lookups happen only at construction, binding must come after the
 * layout has been set.
 */
package com.pridelia.smart.core.ui.refund;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class RefundProgressActivity_ViewBinding implements Unbinder {
  private RefundProgressActivity target;

  public RefundProgressActivity_ViewBinding(RefundProgressActivity target) {
    // With no explicit source view, lookups start from the window's decor view, which contains the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RefundProgressActivity_ViewBinding(RefundProgressActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class; the quoted field description is used in the
    // exception message when the id is missing or the view has a different type.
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
    RefundProgressActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again on a
    // stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views after unbinding.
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
