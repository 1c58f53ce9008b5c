/*
 * Butter Knife binder for SplashActivity. It resolves four clickable labels and the agreement
 * panel under a root view, by default the window's decor view. Each label gets a debouncing
 * listener that calls onViewClicked. unbind first nulls the five activity fields, then detaches
 * and forgets the four listener views; the panel has no listener and so no saved reference.
 */
package com.pridelia.smart.core.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * References to the four clickable views, held so unbind can remove their listeners.
   */
  private View xieyiView;
  private View yinsixieyiView;
  private View noView;
  private View okView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws during binding, before onCreate goes on
    // to record startTime and route.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    xieyiView = view;
    // Clicks are debounced here once, and onViewClicked adds its own AntiShake check keyed by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
    target.tvYinsixieyi = Utils.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
    yinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel is only looked up and typed, since it is shown or hidden but never clicked.
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Guards against a double unbind, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXieyi = null;
    target.tvYinsixieyi = null;
    target.llXieyi = null;
    target.tvNo = null;
    target.tvOk = null;

    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsixieyiView.setOnClickListener(null);
    yinsixieyiView = null;
    noView.setOnClickListener(null);
    noView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
