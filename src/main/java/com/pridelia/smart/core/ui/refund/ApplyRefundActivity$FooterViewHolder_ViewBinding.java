/*
 * Copies the footer's iv_upload ImageView into a FooterViewHolder when constructed, and clears it
 * again on unbind.
 */
package com.pridelia.smart.core.ui.refund;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ApplyRefundActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ApplyRefundActivity.FooterViewHolder target;

  public ApplyRefundActivity$FooterViewHolder_ViewBinding(ApplyRefundActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity.FooterViewHolder target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
