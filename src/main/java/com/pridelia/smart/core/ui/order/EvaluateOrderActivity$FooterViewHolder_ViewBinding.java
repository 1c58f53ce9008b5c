/*
 * Connects a footer holder to its upload image view: the constructor finds iv_upload inside the
 * given view and stores it on the holder, failing if it is missing or of another type, and unbind
 * drops that reference.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class EvaluateOrderActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private EvaluateOrderActivity.FooterViewHolder target;

  public EvaluateOrderActivity$FooterViewHolder_ViewBinding(
      EvaluateOrderActivity.FooterViewHolder target, View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderActivity.FooterViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
