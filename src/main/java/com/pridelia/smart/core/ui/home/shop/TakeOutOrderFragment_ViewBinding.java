/*
 * Looks up the two RecyclerViews of TakeOutOrderFragment, list_sort and list_goods, in a given
 * root view and stores them in the fragment's fields. unbind later clears both fields and the link
 * to the fragment.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class TakeOutOrderFragment_ViewBinding implements Unbinder {
  private TakeOutOrderFragment target;

  public TakeOutOrderFragment_ViewBinding(TakeOutOrderFragment target, View source) {
    this.target = target;

    target.listSort = Utils.findRequiredViewAsType(source, R.id.list_sort, "field 'listSort'", RecyclerView.class);
    target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeOutOrderFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSort = null;
    target.listGoods = null;
  }
}
