/*
 * Fills RunErrandsActivity's three bound fields (the tab strip, the pager and the buy text) by
 * required id lookup under a root view. unbind clears them again and throws if it is called a
 * second time.
 */
package com.pridelia.smart.core.ui.run;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smart.R;

public class RunErrandsActivity_ViewBinding implements Unbinder {
  private RunErrandsActivity target;

  public RunErrandsActivity_ViewBinding(RunErrandsActivity target) {
    // The decor view root makes the lookups cover the whole window, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public RunErrandsActivity_ViewBinding(RunErrandsActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a mismatched class, throws IllegalStateException naming the
    // quoted field.
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    RunErrandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.tvBuy = null;
  }
}
