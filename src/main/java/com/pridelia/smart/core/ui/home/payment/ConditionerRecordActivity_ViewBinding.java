/*
 * Binds the list_content RecyclerView of ConditionerRecordActivity to its listContent field. By
 * default it searches the activity's decor view, and it fails at bind time if the view is absent
 * or of another type. unbind clears the field and the stored target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ConditionerRecordActivity_ViewBinding implements Unbinder {
  private ConditionerRecordActivity target;

  @UiThread
  public ConditionerRecordActivity_ViewBinding(ConditionerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionerRecordActivity_ViewBinding(ConditionerRecordActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConditionerRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
