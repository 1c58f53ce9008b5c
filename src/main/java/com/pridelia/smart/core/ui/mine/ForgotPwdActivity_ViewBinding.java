/*
 * Fills ForgotPwdActivity's seven view fields from its layout and attaches debounced click
 * listeners to the get-code and OK buttons, both forwarding to onViewClicked. The two button views
 * are also kept in this object so unbind can remove their listeners after clearing the activity
 * fields.
 */
package com.pridelia.smart.core.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.customeview.widgets.ClearEditText;
import com.pridelia.smart.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  private View btnGetAuthCodeView;
  private View btnOkView;

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Uses the decor view as the search root, which only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearEditText.class);
    // The button is looked up once as a plain view, given to the field after a type-checked cast,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", Button.class);
    btnGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lyPhoneCode is only bound as a field; it gets no click handler.
    target.lyPhoneCode = Utils.findRequiredViewAsType(source, R.id.ly_phone_code, "field 'lyPhoneCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // target doubles as the bound flag: it stays non-null until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etAuthCode = null;
    target.btnGetAuthCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnOk = null;
    target.lyPhoneCode = null;

    // Listener removal comes after the fields are cleared and uses the stored views, since the
    // activity fields are already null by then.
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
