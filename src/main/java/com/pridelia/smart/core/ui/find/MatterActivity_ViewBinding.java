/*
 * Wires the views of the MatterActivity layout into the activity's fields and sends taps on the
 * submit view to its onViewClicked handler; unbind reverses both. The one-argument constructor
 * searches under the window's decor view, and the two-argument one searches under any given root.
 * Each lookup throws if its id is missing or the view has the wrong type, so binding must follow
 * the layout being set. Unbind may run only once per binding.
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

public class MatterActivity_ViewBinding implements Unbinder {
  private MatterActivity target;

  /**
   * Keeps the submit view so unbind can still detach its click listener after the activity's
   * fields are cleared.
   */
  private View view7f0a0402;

  @UiThread
  public MatterActivity_ViewBinding(MatterActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatterActivity_ViewBinding(final MatterActivity target, View source) {
    this.target = target;

    View view;
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
    target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up as a plain View first because the same instance fills tvSubmit and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a0402 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // onViewClicked.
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
    MatterActivity target = this.target;
    // A second unbind finds target already null and throws, so each bind must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddress = null;
    target.etAddress = null;
    target.mPublishEdDesc = null;
    target.mPublishTextNum = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.listUpload = null;

    // Clears only the listener set in the constructor; the view itself stays in the layout.
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
  }
}
