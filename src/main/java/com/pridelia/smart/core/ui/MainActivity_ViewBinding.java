/*
 * Butter Knife binder for MainActivity. It resolves the content frame and the four tab labels
 * under a root view (the decor view by default). It stores each tab view and attaches a debouncing
 * click listener that forwards to onViewClicked. unbind nulls the activity's fields, then removes
 * the listeners from the stored views and drops them, and a second unbind throws.
 */
package com.pridelia.smart.core.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's own fields are nulled.
   */
  private View homeView;
  private View studyView;
  private View findView;
  private View meView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
    View view;
    // findRequiredView throws if the id is absent, and castView then requires a TextView; the
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    homeView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so rapid
    // tab taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onViewClicked'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the listeners are then removed through the saved View
    // references, since the activity's fields are already null.
    target.fyContent = null;
    target.tvHome = null;
    target.tvStudy = null;
    target.tvFind = null;
    target.tvMe = null;

    homeView.setOnClickListener(null);
    homeView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    findView.setOnClickListener(null);
    findView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
