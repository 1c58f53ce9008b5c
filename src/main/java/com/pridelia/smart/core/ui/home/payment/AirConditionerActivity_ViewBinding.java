/*
 * Links AirConditionerActivity's 17 view fields to its layout and forwards clicks from six views
 * to the activity's onViewClicked; unbind reverses both. Four of the clickable views, tv_loudong,
 * tv_shushe, tv_jiaofeishijian and tv_submit, are also stored in activity fields. btn_xieyi1 and
 * tv_rule are hooked up only for clicks. Each clickable view is kept in its own private field so
 * unbind can detach its listener. Since all six listeners call the same method, the id of the view
 * passed in is what tells the clicks apart.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class AirConditionerActivity_ViewBinding implements Unbinder {
  private AirConditionerActivity target;

  /**
   * Held only for unbind. Where the activity has a matching field, these point to the same view.
   */
  private View tvLoudongView;
  private View tvShusheView;
  private View tvJiaofeishijianView;
  private View tvSubmitView;
  private View btnXieyi1View;
  private View tvRuleView;

  public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing or the view has another type.
    target.listPayer = Utils.findRequiredViewAsType(source, R.id.list_payer, "field 'listPayer'", RecyclerView.class);
    // A clickable field uses findRequiredView followed by castView, so one lookup serves both the
    // field and its listener.
    view = Utils.findRequiredView(source, R.id.tv_loudong, "field 'tvLoudong' and method 'onViewClicked'");
    target.tvLoudong = Utils.castView(view, R.id.tv_loudong, "field 'tvLoudong'", TextView.class);
    tvLoudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shushe, "field 'tvShushe' and method 'onViewClicked'");
    target.tvShushe = Utils.castView(view, R.id.tv_shushe, "field 'tvShushe'", TextView.class);
    tvShusheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaofeishijian, "field 'tvJiaofeishijian' and method 'onViewClicked'");
    target.tvJiaofeishijian = Utils.castView(view, R.id.tv_jiaofeishijian, "field 'tvJiaofeishijian'", TextView.class);
    tvJiaofeishijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for display and input only; no listener is attached to them.
    target.tvNumjia = Utils.findRequiredViewAsType(source, R.id.tv_numjia, "field 'tvNumjia'", TextView.class);
    target.tvNumjiaName = Utils.findRequiredViewAsType(source, R.id.tv_numjia_name, "field 'tvNumjiaName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvXuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etXuehao = Utils.findRequiredViewAsType(source, R.id.et_xuehao, "field 'etXuehao'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    // Bound for its click only: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_xieyi1, "method 'onViewClicked'");
    btnXieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as btn_xieyi1: no field, only a listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirConditionerActivity target = this.target;
    // target is nulled before anything else, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 fields are cleared, so activity code that runs after unbind finds null views.
    target.listPayer = null;
    target.tvLoudong = null;
    target.tvShushe = null;
    target.tvJiaofeishijian = null;
    target.tvNumjia = null;
    target.tvNumjiaName = null;
    target.tvPrice = null;
    target.tvDeposit = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.etNum = null;
    target.tvXuexiao = null;
    target.etName = null;
    target.etXuehao = null;
    target.etPhone = null;
    target.llAdd = null;
    target.cbCheckAll = null;

    // Each of the six listeners is removed, which releases the activity reference they captured.
    tvLoudongView.setOnClickListener(null);
    tvLoudongView = null;
    tvShusheView.setOnClickListener(null);
    tvShusheView = null;
    tvJiaofeishijianView.setOnClickListener(null);
    tvJiaofeishijianView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    btnXieyi1View.setOnClickListener(null);
    btnXieyi1View = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
