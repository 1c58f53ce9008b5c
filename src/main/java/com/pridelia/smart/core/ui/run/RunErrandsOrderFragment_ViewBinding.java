/*
 * Binds the refresh layout and the order list in RunErrandsOrderFragment's view onto the fragment,
 * and clears them on unbind. The fragment supplies its own inflated view as the root, and unbind
 * throws if the bindings were already cleared.
 */
package com.pridelia.smart.core.ui.run;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class RunErrandsOrderFragment_ViewBinding implements Unbinder {
  private RunErrandsOrderFragment target;

  /**
   * Both ids are required; if either is missing from the layout, its lookup throws.
   */
  public RunErrandsOrderFragment_ViewBinding(RunErrandsOrderFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RunErrandsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
