/*
 * Attaches OrderPayCompleteActivity's two text views and its submit click to the activity, and
 * detaches them on unbind(). The constructor fills the fields and stores the submit view so
 * unbind() can remove its listener later.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class OrderPayCompleteActivity_ViewBinding implements Unbinder {
  private OrderPayCompleteActivity target;

  /**
   * Kept only so unbind() can clear the listener. The activity has no field for this view.
   */
  private View tvSubmitView;

  public OrderPayCompleteActivity_ViewBinding(OrderPayCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listener can call back into it.
   */
  public OrderPayCompleteActivity_ViewBinding(final OrderPayCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderOn = Utils.findRequiredViewAsType(source, R.id.tv_order_on, "field 'tvOrderOn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // The view is required because a click method depends on it. If it is missing, the lookup
    // throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked. The activity applies
    // AntiShake on top of that debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() throws instead of running twice.
    this.target = null;

    target.tvOrderOn = null;
    target.tvOrderTime = null;

    // Removing the listener stops a late click from calling onViewClicked on an unbound activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
