/*
 * Binds PreferredTakeoutActivity's views to its fields and routes taps on ll_search to
 * onViewClicked; unbind undoes both. Each view is found by id under a root view and cast to its
 * field's type. The search view is kept in a field so its listener can be removed later.
 */
package com.pridelia.smart.core.ui.home.take_out;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class PreferredTakeoutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private PreferredTakeoutActivity target;

  private View llSearchView;

  @UiThread
  public PreferredTakeoutActivity_ViewBinding(PreferredTakeoutActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferredTakeoutActivity_ViewBinding(final PreferredTakeoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout and the fields must agree.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.listTopGoods = Utils.findRequiredViewAsType(source, R.id.list_top_goods, "field 'listTopGoods'", RecyclerView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refrensh'", SmartRefreshLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.listTag = Utils.findRequiredViewAsType(source, R.id.list_tag, "field 'listTag'", RecyclerView.class);
    target.listTagImg = Utils.findRequiredViewAsType(source, R.id.list_tag_img, "field 'listTagImg'", RecyclerView.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // The debouncing listener filters repeated taps before calling onViewClicked, which also runs
    // its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferredTakeoutActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.ll = null;
    target.ivBacks = null;
    target.listTopGoods = null;
    target.psts = null;
    target.viewPager = null;
    target.refrensh = null;
    target.appbarLayout = null;
    target.listTag = null;
    target.listTagImg = null;
    target.rlTag = null;

    // Removing the listener drops the anonymous class, which captures the activity, from the view.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
