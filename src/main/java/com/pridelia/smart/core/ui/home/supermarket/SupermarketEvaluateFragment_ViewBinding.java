/*
 * Binds the review list and its refresh layout onto SupermarketEvaluateFragment, throwing if
 * either id is missing from the layout or has the wrong type. unbind clears both fields and throws
 * if it is called a second time.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class SupermarketEvaluateFragment_ViewBinding implements Unbinder {
  private SupermarketEvaluateFragment target;

  @UiThread
  public SupermarketEvaluateFragment_ViewBinding(SupermarketEvaluateFragment target,
      View source) {
    this.target = target;

    // Both views are required. There are no click bindings here, so unbind has no listeners to
    // remove.
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupermarketEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_content = null;
    target.refresh = null;
  }
}
