package com.pridelia.smart.core.ui.run;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

/**
 * Connects the activity's annotated view fields to the views in a layout, and later disconnects
 * them. Each constructor looks up every view by id and assigns it to its field, and unbind sets
 * the same fields back to null.
 */
public class RunErrandsOrderInfoActivity_ViewBinding implements Unbinder {
  private RunErrandsOrderInfoActivity target;

  public RunErrandsOrderInfoActivity_ViewBinding(RunErrandsOrderInfoActivity target) {
    // Uses the window's decor view as the root to search when no view is passed in.
    this(target, target.getWindow().getDecorView());
  }

  public RunErrandsOrderInfoActivity_ViewBinding(RunErrandsOrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, and the
    // quoted field name appears in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.tvPatuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_patui_price, "field 'tvPatuiPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RunErrandsOrderInfoActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.listContent = null;
    target.tvPatuiPrice = null;
  }
}
