/*
 * Binds RepairListActivity's refresh layout and list to views under a root, which is the decor
 * view when no root is given; unbind nulls both fields and throws if called a second time.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class RepairListActivity_ViewBinding implements Unbinder {
  private RepairListActivity target;

  public RepairListActivity_ViewBinding(RepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairListActivity_ViewBinding(RepairListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairListActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
