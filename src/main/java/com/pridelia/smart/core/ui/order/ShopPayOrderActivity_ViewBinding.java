/*
 * Binds the payment screen's views for a ShopPayOrderActivity and routes both payment buttons to
 * its onViewClicked. The constructor looks up each required view by id and stores the three text
 * views and the two buttons on the activity. It also keeps the two button views itself, so unbind
 * can later detach their listeners. unbind nulls every bound field and listener, and it may run
 * only once per binding.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopPayOrderActivity_ViewBinding implements Unbinder {
  private ShopPayOrderActivity target;

  private View btnWeChatPayView;

  private View btnAlipayView;

  public ShopPayOrderActivity_ViewBinding(ShopPayOrderActivity target) {
    // The activity form searches the window's decor view, so setContentView must already have run;
    // every lookup is required and fails when the id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPayOrderActivity_ViewBinding(final ShopPayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
    target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
    // The view is kept here so unbind can remove the listener without going through the activity's
    // field.
    btnWeChatPayView = view;
    // Both buttons get a listener that calls the same onViewClicked, passing the clicked view so
    // the activity can tell the two apart by id.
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
    ShopPayOrderActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.btnWeChatPay = null;
    target.btnAlipay = null;

    btnWeChatPayView.setOnClickListener(null);
    btnWeChatPayView = null;
    btnAlipayView.setOnClickListener(null);
    btnAlipayView = null;
  }
}
