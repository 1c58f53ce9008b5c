/*
 * Connects HistoryCouponActivity's list and refresh-layout fields to views by id and clears them
 * on unbind.
 */
package com.pridelia.smart.core.ui.home.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class HistoryCouponActivity_ViewBinding implements Unbinder {
  private HistoryCouponActivity target;

  public HistoryCouponActivity_ViewBinding(HistoryCouponActivity target) {
    // When no source view is given, the lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryCouponActivity_ViewBinding(HistoryCouponActivity target, View source) {
    this.target = target;

    // Each view must exist with the given id and type; the quoted field name appears in the
    // failure message.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryCouponActivity target = this.target;
    // Unbinding twice throws because the first call sets target to null; the fields are then
    // nulled so the activity stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
