/*
 * Fills MatterListActivity's refresh layout and list fields from its decor view and nulls them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class MatterListActivity_ViewBinding implements Unbinder {
  private MatterListActivity target;

  @UiThread
  public MatterListActivity_ViewBinding(MatterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatterListActivity_ViewBinding(MatterListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not the expected class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
