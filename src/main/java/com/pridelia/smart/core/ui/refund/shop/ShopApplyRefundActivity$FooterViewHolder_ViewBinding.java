/*
 * Binds and releases the footer holder's upload image view: the constructor finds iv_upload in the
 * given source view and stores it on the holder's ivUpload field, and unbind clears both that
 * field and the stored target.
 */
package com.pridelia.smart.core.ui.refund.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopApplyRefundActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ShopApplyRefundActivity.FooterViewHolder target;

  public ShopApplyRefundActivity$FooterViewHolder_ViewBinding(ShopApplyRefundActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopApplyRefundActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
