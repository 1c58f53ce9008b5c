/*
 * Binds five views of the run-errand order layout onto RunErrandsOrderActivity fields and clears
 * them again on unbind. No click listeners are attached here, so unbind only has to null the
 * fields; the activity sets its own handlers after binding.
 */
package com.pridelia.smart.core.ui.run;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smart.R;

public class RunErrandsOrderActivity_ViewBinding implements Unbinder {
  private RunErrandsOrderActivity target;

  /**
   * Looks up ids in the window's decor view, so setContentView must already have run.
   */
  public RunErrandsOrderActivity_ViewBinding(RunErrandsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunErrandsOrderActivity_ViewBinding(RunErrandsOrderActivity target, View source) {
    this.target = target;

    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target.
   */
  @Override
  public void unbind() {
    RunErrandsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitles = null;
    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
    target.tvOrderType = null;
  }
}
