/*
 * Binds FindFragment's top bar, tab strip and pager from a given root view into the fragment's
 * fields; it sets no click handlers. unbind nulls these fields and throws IllegalStateException if
 * called a second time.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smart.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Only a constructor that takes an explicit root exists, matching ButterKnife.bind(this, view)
   * in the fragment.
   */
  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.psts = null;
    target.viewPager = null;
  }
}
