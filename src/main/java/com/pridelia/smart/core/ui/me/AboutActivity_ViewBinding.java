/*
 * Attaches AboutActivity's version label to its field and hooks three views' clicks to its
 * onViewClicked. Only tvVersion is stored on the activity. The three clickable views are kept in
 * this object's own view7f0a… fields only so that unbind can remove their listeners. unbind may
 * run once, and it clears the field, the listeners and the stored references.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0a01d8;

  private View view7f0a0421;

  private View view7f0a0426;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // Looked up as a plain View with no cast, since only its click is used and no activity field
    // holds it.
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onViewClicked'");
    view7f0a01d8 = view;
    // Debounced, so a burst of taps gives one onViewClicked call until the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view7f0a0421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'onViewClicked'");
    view7f0a0426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Each listener is detached before its reference is dropped, since the listeners capture the
    // activity and would keep it reachable from the views.
    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
    view7f0a0421.setOnClickListener(null);
    view7f0a0421 = null;
    view7f0a0426.setOnClickListener(null);
    view7f0a0426 = null;
  }
}
