/*
 * Butter Knife binder for FirstInActivity: it looks up the pager, indicator view and button under
 * a root view (the window's decor view by default) and assigns them to the activity's fields.
 * unbind clears those fields again.
 */
package com.pridelia.smart.core.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class FirstInActivity_ViewBinding implements Unbinder {
  private FirstInActivity target;

  public FirstInActivity_ViewBinding(FirstInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstInActivity_ViewBinding(FirstInActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", FirstInViewPagerTabView.class);
    // findRequiredViewAsType throws if an id is missing or the view has another type, so
    // activity_fitrst_in must keep these three ids with matching view classes.
    target.btnLjty = Utils.findRequiredViewAsType(source, R.id.btn_ljty, "field 'btnLjty'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstInActivity target = this.target;
    // A second unbind fails fast, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabView = null;
    target.btnLjty = null;
  }
}
