/*
 * Connects the fragment's refresh and listContent fields to views found by id under the given
 * root, each looked up as a required view of the named type. unbind nulls the target reference on
 * its first call and then clears both fields, so calling it again throws IllegalStateException.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class CampusShoppingOrderListFragment_ViewBinding implements Unbinder {
  private CampusShoppingOrderListFragment target;

  @UiThread
  public CampusShoppingOrderListFragment_ViewBinding(CampusShoppingOrderListFragment target,
      View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CampusShoppingOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
