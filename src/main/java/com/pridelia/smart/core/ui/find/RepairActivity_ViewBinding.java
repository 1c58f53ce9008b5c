/*
 * Connects RepairActivity's annotated fields to views found by id under a root view, and routes
 * clicks on ll_address and tv_submit to onViewClicked. The binding keeps its own references to
 * those two clickable views so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  private View viewLlAddress;

  private View viewTvSubmit;

  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target) {
    // The one-argument form searches the whole window from its decor view, so it can only find the
    // views after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the layout lacks the id. Otherwise the same
    // view is cast and stored, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // then applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked tells the two sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
    target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddress = null;
    target.tvAddress = null;
    target.mPublishEdDesc = null;
    target.mPublishTextNum = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.listUpload = null;

    // Only these two views were given listeners, so only they need to be reset. Resetting them
    // also drops the listeners' reference to the activity.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
