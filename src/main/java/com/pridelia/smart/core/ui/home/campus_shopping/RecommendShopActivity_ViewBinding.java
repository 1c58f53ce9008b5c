/*
 * Finds the activity's list and refresh views by id, stores them in its fields, and clears those
 * fields again on unbind.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class RecommendShopActivity_ViewBinding implements Unbinder {
  private RecommendShopActivity target;

  /**
   * Uses the window's decor view as the root in which both ids are looked up.
   */
  public RecommendShopActivity_ViewBinding(RecommendShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendShopActivity_ViewBinding(RecommendShopActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendShopActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
