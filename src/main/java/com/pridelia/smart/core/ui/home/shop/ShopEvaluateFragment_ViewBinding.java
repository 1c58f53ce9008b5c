/*
 * Looks up the review fragment's list and refresh layout by id in the fragment's root view and
 * stores them in its fields. unbind nulls them and may run only once; the fragment calls it in
 * onDestroyView.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class ShopEvaluateFragment_ViewBinding implements Unbinder {
  private ShopEvaluateFragment target;

  public ShopEvaluateFragment_ViewBinding(ShopEvaluateFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, raises an error naming the quoted field.
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopEvaluateFragment target = this.target;
    // The first unbind nulls the target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_content = null;
    target.refresh = null;
  }
}
