/*
 * Binds the five annotated views of SupermarketOrderActivity by looking up their ids under a root
 * view, and clears those fields again in unbind. No click listeners are set here, because the
 * activity wires its clicks itself.
 */
package com.pridelia.smart.core.ui.order.supermarket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smart.R;

public class SupermarketOrderActivity_ViewBinding implements Unbinder {
  private SupermarketOrderActivity target;

  /**
   * The decor view is valid as a root only after setContentView has run.
   */
  public SupermarketOrderActivity_ViewBinding(SupermarketOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SupermarketOrderActivity_ViewBinding(SupermarketOrderActivity target, View source) {
    this.target = target;

    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
  }

  @Override
  public void unbind() {
    SupermarketOrderActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitles = null;
    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
    target.tvOrderType = null;
  }
}
