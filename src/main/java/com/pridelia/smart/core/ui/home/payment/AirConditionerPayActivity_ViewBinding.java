/*
 * Binds the price and submit views of the pay screen and the two pay-way buttons, and sends taps
 * on those buttons to the activity's onViewClicked. unbind clears the fields and removes the
 * listeners.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class AirConditionerPayActivity_ViewBinding implements Unbinder {
  private AirConditionerPayActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these buttons.
   */
  private View btnWeChatPayView;
  private View btnAlipayView;

  public AirConditionerPayActivity_ViewBinding(AirConditionerPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public AirConditionerPayActivity_ViewBinding(final AirConditionerPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // findRequiredView followed by castView does the same lookup as findRequiredViewAsType while
    // keeping the raw View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
    target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
    btnWeChatPayView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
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
    AirConditionerPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvSubmit = null;
    target.btnWeChatPay = null;
    target.btnAlipay = null;

    // Removing the listeners breaks the link from the views back to the activity captured in them.
    btnWeChatPayView.setOnClickListener(null);
    btnWeChatPayView = null;
    btnAlipayView.setOnClickListener(null);
    btnAlipayView = null;
  }
}
