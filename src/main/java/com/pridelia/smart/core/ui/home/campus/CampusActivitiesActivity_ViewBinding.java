/*
 * Looks up the campus activities screen's list, refresh layout and banner in a view tree and
 * stores them in the activity's fields. It clears them again on unbind.
 */
package com.pridelia.smart.core.ui.home.campus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;
import com.youth.banner.Banner;

public class CampusActivitiesActivity_ViewBinding implements Unbinder {
  private CampusActivitiesActivity target;

  @UiThread
  public CampusActivitiesActivity_ViewBinding(CampusActivitiesActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, which holds
    // the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampusActivitiesActivity_ViewBinding(CampusActivitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusActivitiesActivity target = this.target;
    // A second unbind is rejected. The target is cleared before its fields, so the binding no
    // longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.banner = null;
  }
}
