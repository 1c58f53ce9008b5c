/*
 * Assigns refresh and listContent from a root view and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view.
 */
package com.pridelia.smart.core.ui.rental;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

/**
 * Holds the bound activity until unbind, which nulls it and so marks the binding as cleared.
 */
public class RentalGoodsLisnActivity_ViewBinding implements Unbinder {
  private RentalGoodsLisnActivity target;

  /**
   * Marked for the main thread because view lookup touches the view hierarchy.
   */
  @UiThread
  public RentalGoodsLisnActivity_ViewBinding(RentalGoodsLisnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalGoodsLisnActivity_ViewBinding(RentalGoodsLisnActivity target, View source) {
    this.target = target;

    // Throws if refresh or list_content is missing or has a different class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalGoodsLisnActivity target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
