/*
 * Connects NearShopActivity's listContent and refresh fields to required views found by id, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * so any view in the window can be found. unbind nulls its target before clearing the fields, so a
 * second call throws IllegalStateException instead of touching the activity again.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class NearShopActivity_ViewBinding implements Unbinder {
  private NearShopActivity target;

  @UiThread
  public NearShopActivity_ViewBinding(NearShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearShopActivity_ViewBinding(NearShopActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
