/*
 * Binds PayOrderActivity's text views and routes clicks on the WeChat and Alipay buttons to
 * onViewClicked. The constructor assigns five fields and stores the two button views. unbind()
 * nulls the fields and removes both listeners.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * The button views are kept here separately from the target's fields, so their listeners can
   * still be removed after the fields are nulled.
   */
  private View btnWeChatPayView;
  private View btnAlipayView;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Submit is bound as a field only. Its click handling is attached by the activity in initData.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The view is looked up once and used both as a field and as a click source. castView then
    // checks that it is a TextView and throws with this description if it is not.
    view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
    target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
    btnWeChatPayView = view;
    // Both buttons forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", TextView.class);
    btnAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any field is nulled, so a repeated call throws.
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.btnWeChatPay = null;
    target.btnAlipay = null;

    // Removing both listeners drops the anonymous classes' references to the activity.
    btnWeChatPayView.setOnClickListener(null);
    btnWeChatPayView = null;
    btnAlipayView.setOnClickListener(null);
    btnAlipayView = null;
  }
}
