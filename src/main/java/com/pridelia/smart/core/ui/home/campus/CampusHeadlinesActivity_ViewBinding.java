/*
 * Finds the headlines screen's list and refresh layout in a view tree and stores them in the
 * activity. It sets them to null again on unbind.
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

public class CampusHeadlinesActivity_ViewBinding implements Unbinder {
  private CampusHeadlinesActivity target;

  @UiThread
  public CampusHeadlinesActivity_ViewBinding(CampusHeadlinesActivity target) {
    // Without a source view, the lookup uses the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampusHeadlinesActivity_ViewBinding(CampusHeadlinesActivity target, View source) {
    this.target = target;

    // Throws if a required id is absent or of the wrong type, naming the field in the message.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusHeadlinesActivity target = this.target;
    // Guards against a second unbind. The target is dropped first, so the binding keeps no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
  }
}
