/*
 * Connects PayRunErrandsOrderActivity's submit button to onViewClicked and disconnects it in
 * unbind(). No activity fields are bound, so the stored submit view is the only state besides the
 * target.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class PayRunErrandsOrderActivity_ViewBinding implements Unbinder {
  private PayRunErrandsOrderActivity target;

  /**
   * Stored only so unbind() can reach the view and remove its listener.
   */
  private View tvSubmitView;

  public PayRunErrandsOrderActivity_ViewBinding(PayRunErrandsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRunErrandsOrderActivity_ViewBinding(final PayRunErrandsOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws during binding if the layout under source has no tv_submit, because
    // onViewClicked depends on it.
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
    PayRunErrandsOrderActivity target = this.target;
    // Calling unbind() a second time throws here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the listener so a later click cannot reach the unbound activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
