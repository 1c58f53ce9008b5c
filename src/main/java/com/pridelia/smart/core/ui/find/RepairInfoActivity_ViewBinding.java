/*
 * Wires RepairInfoActivity's view fields to the views found under a root view. The one-argument
 * constructor searches the activity's decor view, while the two-argument one takes any root. No
 * click listeners are attached here, because llPhone gets its listener in the activity itself, and
 * unbind nulls every bound field and can run only once.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class RepairInfoActivity_ViewBinding implements Unbinder {
  private RepairInfoActivity target;

  public RepairInfoActivity_ViewBinding(RepairInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairInfoActivity_ViewBinding(RepairInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // already be set when binding runs.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.llPhone = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvUserPhone = null;
    target.tvContent = null;
    target.rvPhoto = null;
  }
}
