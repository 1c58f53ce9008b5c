/*
 * Looks up the supermarket activity's views inside a root view, stores them in the activity's
 * fields, and sends clicks on ll_search through a debouncing listener to the activity's
 * onViewClicked. unbind undoes this work: it nulls each field it filled, removes the listener and
 * forgets the target, so a second unbind call fails.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;
import com.youth.banner.Banner;

/**
 * Binds the supermarket channel's views and sends ll_search clicks to onViewClicked.
 */
public class SupermarketActivity_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SupermarketActivity target;

  /**
   * Kept only so that unbind can detach the listener installed on this view.
   */
  private View llSearch;

  public SupermarketActivity_ViewBinding(SupermarketActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set. Otherwise each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public SupermarketActivity_ViewBinding(final SupermarketActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refrensh'", SmartRefreshLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.listTag = Utils.findRequiredViewAsType(source, R.id.list_tag, "field 'listTag'", RecyclerView.class);
    target.listTagImg = Utils.findRequiredViewAsType(source, R.id.list_tag_img, "field 'listTagImg'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearch = view;
    // The debouncing listener drops clicks that arrive too close together, so onViewClicked does
    // not fire twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupermarketActivity target = this.target;
    // A null target means unbind has already run. A second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ivBacks = null;
    target.banner = null;
    target.psts = null;
    target.viewPager = null;
    target.refrensh = null;
    target.appbarLayout = null;
    target.listTag = null;
    target.listTagImg = null;
    target.llTop = null;
    target.rlTag = null;

    // Removing the listener releases the anonymous class's reference to target. It must happen
    // before the field is nulled.
    llSearch.setOnClickListener(null);
    llSearch = null;
  }
}
