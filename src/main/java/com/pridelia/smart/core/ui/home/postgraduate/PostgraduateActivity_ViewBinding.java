/*
 * Connects the postgraduate screen's fields and click handler to the views of its layout, and
 * later releases them. The constructor looks up three views by id and stores them in the screen's
 * fields. It then puts listeners on the two shortcut views that forward clicks to onViewClicked.
 * unbind reverses all of this and may run only once per binding.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;
import com.youth.banner.Banner;

public class PostgraduateActivity_ViewBinding implements Unbinder {
  private PostgraduateActivity target;

  /**
   * Kept so unbind can remove the click listener from the iv_kyxz view.
   */
  private View view2131362169;

  private View view2131362845;

  /**
   * For an activity the source is its window's decor view, so ids are searched across the whole
   * window.
   */
  public PostgraduateActivity_ViewBinding(PostgraduateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostgraduateActivity_ViewBinding(final PostgraduateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given type; the quoted text names the
    // field or method in the error raised when the view is missing or of another type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_kyxz, "method 'onViewClicked'");
    view2131362169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxzx, "method 'onViewClicked'");
    view2131362845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostgraduateActivity target = this.target;
    // The first unbind nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.banner = null;

    // Removing the listeners drops their reference to the screen, so these views no longer hold it
    // once unbound.
    view2131362169.setOnClickListener(null);
    view2131362169 = null;
    view2131362845.setOnClickListener(null);
    view2131362845 = null;
  }
}
