/*
 * Looks up the three RecyclerViews of SupermarGoodsFragment by id in the given root view and
 * assigns them to the fragment's fields. unbind sets those fields back to null and throws
 * IllegalStateException on a second call. Only the two-argument constructor exists, so the caller
 * must supply the fragment's root view, as onCreateView does.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class SupermarGoodsFragment_ViewBinding implements Unbinder {
  private SupermarGoodsFragment target;

  public SupermarGoodsFragment_ViewBinding(SupermarGoodsFragment target, View source) {
    this.target = target;

    target.listSort = Utils.findRequiredViewAsType(source, R.id.list_sort, "field 'listSort'", RecyclerView.class);
    target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
    target.listClassification = Utils.findRequiredViewAsType(source, R.id.list_classification, "field 'listClassification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupermarGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSort = null;
    target.listGoods = null;
    target.listClassification = null;
  }
}
