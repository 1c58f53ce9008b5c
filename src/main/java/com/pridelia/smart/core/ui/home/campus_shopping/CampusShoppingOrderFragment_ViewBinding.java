/*
 * Looks up the five views of the order fragment's layout by id and assigns them to its fields.
 * unbind nulls those fields again and throws if the bindings were already cleared.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smart.R;

public class CampusShoppingOrderFragment_ViewBinding implements Unbinder {
  private CampusShoppingOrderFragment target;

  public CampusShoppingOrderFragment_ViewBinding(CampusShoppingOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails construction, with the
    // quoted field name in the error.
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and this.target is nulled before the fields are cleared. A repeated
    // unbind is therefore caught by the null check.
    CampusShoppingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitles = null;
    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
    target.tvOrderType = null;
  }
}
