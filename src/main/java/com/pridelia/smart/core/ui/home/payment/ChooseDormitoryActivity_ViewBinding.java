/*
 * Binds the four views of ChooseDormitoryActivity to its fields by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails at bind time if an id is missing or the view has a different type.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class ChooseDormitoryActivity_ViewBinding implements Unbinder {
  private ChooseDormitoryActivity target;

  @UiThread
  public ChooseDormitoryActivity_ViewBinding(ChooseDormitoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDormitoryActivity_ViewBinding(ChooseDormitoryActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseDormitoryActivity target = this.target;
    // unbind may run only once. The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCancel = null;
    target.refresh = null;
    target.listContent = null;
  }
}
