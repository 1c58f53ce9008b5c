/*
 * Binds the nickname field, top bar, back label and submit label from a root view into
 * EditNicknameActivity, using the window's decor view when no root is given. No click listeners
 * are attached here; the activity sets its own after binding. Binding throws when any of the four
 * ids is missing or has the wrong type. Unbind nulls all four fields and throws if it runs a
 * second time.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class EditNicknameActivity_ViewBinding implements Unbinder {
  private EditNicknameActivity target;

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvBacks = Utils.findRequiredViewAsType(source, R.id.tv_backs, "field 'tvBacks'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.llTop = null;
    target.tvBacks = null;
    target.tvSubmit = null;
  }
}
