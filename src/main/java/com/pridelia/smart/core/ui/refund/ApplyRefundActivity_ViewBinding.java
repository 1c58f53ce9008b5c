/*
 * Fills ApplyRefundActivity's view fields from a root view, looking each one up by id and casting
 * it to the field's type. The reason label and both shop phone views also get click listeners that
 * forward to onViewClicked. Those three clickable views are kept in fields so unbind can detach
 * their listeners as well as nulling the activity's fields.
 */
package com.pridelia.smart.core.ui.refund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  /**
   * Holds the tv_refund_shop_phone_b view so unbind can detach its listener.
   */
  private View view2131362781;

  /**
   * Holds the tv_refund_reason view so unbind can detach its listener.
   */
  private View view2131362782;

  /**
   * Holds the tv_refund_shop_phone view so unbind can detach its listener.
   */
  private View view2131362783;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as root, so the content view must already be set; the activity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from source, naming
    // the field in the message.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReasonPrompt = Utils.findRequiredViewAsType(source, R.id.tv_reason_prompt, "field 'tvReasonPrompt'", TextView.class);
    // The reason label is both a field and a click target, so it is found once, cast with castView
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
    target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    view2131362782 = view;
    // Each click passed on here still meets the AntiShake check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
    target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The phone views have no activity field, so only the stored reference and its listener are
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_refund_shop_phone, "method 'onViewClicked'");
    view2131362783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_shop_phone_b, "method 'onViewClicked'");
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.listGoods = null;
    target.cbCheckAll = null;
    target.tvPrice = null;
    target.tvReasonPrompt = null;
    target.tvRefundReason = null;
    target.tvShopStatus = null;
    target.mPublishEdDesc = null;
    target.mPublishTextNum = null;
    target.listUpload = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;

    // Removing the listeners drops the anonymous classes that hold the activity, then the stored
    // views are released.
    view2131362782.setOnClickListener(null);
    view2131362782 = null;
    view2131362783.setOnClickListener(null);
    view2131362783 = null;
    view2131362781.setOnClickListener(null);
    view2131362781 = null;
  }
}
