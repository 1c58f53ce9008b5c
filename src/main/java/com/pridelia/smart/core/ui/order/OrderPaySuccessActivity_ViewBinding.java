/*
 * Wires OrderPaySuccessActivity's submit button to onViewClicked and removes that wiring on
 * unbind(). No fields are assigned on the activity, so the only saved state is the submit view
 * itself.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View tvSubmitView;

  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_submit is missing from source, because the click method depends on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // A second unbind() throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
