/*
 * Looks up the five detail views of MatterInfoActivity by id and stores them in its fields, with
 * no click handlers. The one-argument constructor searches the window's decor view. Unbind nulls
 * the fields and throws if called a second time.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class MatterInfoActivity_ViewBinding implements Unbinder {
  private MatterInfoActivity target;

  @UiThread
  public MatterInfoActivity_ViewBinding(MatterInfoActivity target) {
    // Uses the decor view as the search root, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatterInfoActivity_ViewBinding(MatterInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not the expected class.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvName = null;
    target.tvUserPhone = null;
    target.tvContent = null;
    target.rvPhoto = null;
  }
}
