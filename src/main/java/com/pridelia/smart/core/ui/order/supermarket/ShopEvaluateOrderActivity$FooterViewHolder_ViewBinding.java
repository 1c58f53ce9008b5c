/*
 * Generated ButterKnife binding for the footer holder: the constructor looks up the required
 * iv_upload view in source and stores it on the target. unbind() then clears that field and drops
 * the target reference.
 */
package com.pridelia.smart.core.ui.order.supermarket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopEvaluateOrderActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ShopEvaluateOrderActivity.FooterViewHolder target;

  public ShopEvaluateOrderActivity$FooterViewHolder_ViewBinding(ShopEvaluateOrderActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopEvaluateOrderActivity.FooterViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
