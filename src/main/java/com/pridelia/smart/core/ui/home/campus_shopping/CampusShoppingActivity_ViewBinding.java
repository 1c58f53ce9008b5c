/*
 * Binds the shopping screen's container, three tab buttons and top bar from a view tree into the
 * activity. It routes clicks on each tab button to onViewClicked. The tab views are also kept in
 * this object, so unbind can detach their click listeners after clearing the activity's fields.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class CampusShoppingActivity_ViewBinding implements Unbinder {
  private CampusShoppingActivity target;

  /**
   * Kept only so that unbind can remove the listener from the home button.
   */
  private View view2131362697;

  private View view2131362748;

  private View view2131362724;

  @UiThread
  public CampusShoppingActivity_ViewBinding(CampusShoppingActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampusShoppingActivity_ViewBinding(final CampusShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
    // The view is fetched once and used both as the field and as the click target. castView fails
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131362697 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. doClick forwards
    // the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131362748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    view2131362724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusShoppingActivity target = this.target;
    // Rejects a second unbind. The target is dropped before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fyContent = null;
    target.tvHome = null;
    target.tvOrder = null;
    target.tvMe = null;
    target.llTop = null;

    // Removing the listeners stops them from holding the activity through the final target they
    // capture once unbinding is done.
    view2131362697.setOnClickListener(null);
    view2131362697 = null;
    view2131362748.setOnClickListener(null);
    view2131362748 = null;
    view2131362724.setOnClickListener(null);
    view2131362724 = null;
  }
}
