/*
 * Connects the registration activity's fields to the views under a root view and sends clicks from
 * five views to onViewClicked. The constructor looks up each required view, assigns the
 * field-backed ones to the target and sets click listeners wrapped in ButterKnife's debouncing
 * listener. unbind undoes this by clearing the target's fields and detaching every listener, and
 * it can run only once.
 */
package com.pridelia.smart.core.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smart.R;

public class SingUpActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind is detected.
   */
  private SingUpActivity target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  private View btnRigisterView;
  private View btnGetAuthCodeView;
  private View btnXieyi1View;
  private View btnXieyi2View;
  private View ivBacksView;

  public SingUpActivity_ViewBinding(SingUpActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SingUpActivity_ViewBinding(final SingUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.etCollege = Utils.findRequiredViewAsType(source, R.id.et_college, "field 'etCollege'", TextView.class);
    target.etStudentNumber = Utils.findRequiredViewAsType(source, R.id.et_student_number, "field 'etStudentNumber'", XEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    // Found as a plain View first, because the same object becomes both the typed field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_rigister, "field 'btnRigister' and method 'onViewClicked'");
    target.btnRigister = Utils.castView(view, R.id.btn_rigister, "field 'btnRigister'", TextView.class);
    btnRigisterView = view;
    // The debouncing wrapper drops repeated taps that arrive in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    btnGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    // The agreement links and the back icon have no field, so only their view reference and
    // listener are kept.
    view = Utils.findRequiredView(source, R.id.btn_xieyi1, "method 'onViewClicked'");
    btnXieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi2, "method 'onViewClicked'");
    btnXieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    ivBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingUpActivity target = this.target;
    // A second call throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references, so any later use of them in the
    // activity gets null.
    target.etCollege = null;
    target.etStudentNumber = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.btnRigister = null;
    target.llTop = null;
    target.btnGetAuthCode = null;
    target.cbCheckAll = null;

    // Detaching listeners removes the views' references back to the target, which the anonymous
    // listeners captured.
    btnRigisterView.setOnClickListener(null);
    btnRigisterView = null;
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
    btnXieyi1View.setOnClickListener(null);
    btnXieyi1View = null;
    btnXieyi2View.setOnClickListener(null);
    btnXieyi2View = null;
    ivBacksView.setOnClickListener(null);
    ivBacksView = null;
  }
}
