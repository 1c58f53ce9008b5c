/*
 * Connects the sixteen views of ConditionerInfoActivity's layout to its fields and releases them
 * on unbind. Each field is looked up by id in the source view and checked against its declared
 * type. A layout that lacks an id, or holds a different widget there, therefore fails at bind time
 * rather than at the first setText. The one-argument constructor uses the activity's decor view as
 * the source, so the whole window content is searched.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ConditionerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value means the binding has already been
   * released.
   */
  private ConditionerInfoActivity target;

  @UiThread
  public ConditionerInfoActivity_ViewBinding(ConditionerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionerInfoActivity_ViewBinding(ConditionerInfoActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error message when a lookup fails.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvXuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    target.tvShushe = Utils.findRequiredViewAsType(source, R.id.tv_shushe, "field 'tvShushe'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNianxian = Utils.findRequiredViewAsType(source, R.id.tv_nianxian, "field 'tvNianxian'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit, "field 'tvTotalDeposit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXuehao = Utils.findRequiredViewAsType(source, R.id.tv_xuehao, "field 'tvXuehao'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.listPayer = Utils.findRequiredViewAsType(source, R.id.list_payer, "field 'listPayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConditionerInfoActivity target = this.target;
    // Guards against a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to its views once the binding is
    // released.
    target.tvPay = null;
    target.tvPayTime = null;
    target.tvCost = null;
    target.tvDeposit = null;
    target.tvTotalPrice = null;
    target.tvXuexiao = null;
    target.tvShushe = null;
    target.tvNum = null;
    target.tvNianxian = null;
    target.tvPrice = null;
    target.tvTotalDeposit = null;
    target.tvName = null;
    target.tvXuehao = null;
    target.tvPhone = null;
    target.ivPayType = null;
    target.listPayer = null;
  }
}
