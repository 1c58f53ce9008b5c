/*
 * Looks up each view of the air-conditioner order screen by id, casts it and stores it in the
 * matching field of the activity, and clears those fields again on unbind. No click listeners are
 * set here; the activity wires its own in initEvent.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class AirConditionerOrderActivity_ViewBinding implements Unbinder {
  private AirConditionerOrderActivity target;

  public AirConditionerOrderActivity_ViewBinding(AirConditionerOrderActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole content view set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionerOrderActivity_ViewBinding(AirConditionerOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvXuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    target.tvShushe = Utils.findRequiredViewAsType(source, R.id.tv_shushe, "field 'tvShushe'", TextView.class);
    target.tvNianxian = Utils.findRequiredViewAsType(source, R.id.tv_nianxian, "field 'tvNianxian'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXuehao = Utils.findRequiredViewAsType(source, R.id.tv_xuehao, "field 'tvXuehao'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.listPayer = Utils.findRequiredViewAsType(source, R.id.list_payer, "field 'listPayer'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AirConditionerOrderActivity target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the check above.
    this.target = null;

    // Nulling every field releases the views, so the activity holds no references to its old
    // layout.
    target.tvXuexiao = null;
    target.tvShushe = null;
    target.tvNianxian = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvXuehao = null;
    target.tvPhone = null;
    target.listPayer = null;
    target.tvPrice = null;
    target.tvDeposit = null;
    target.tvTotalPrice = null;
    target.tvPayWay = null;
    target.tvSubmit = null;
  }
}
