/*
 * Assigns HomeFragment's eight view fields from the fragment's root view and hooks up the headline
 * and activity "更多" links; unbind clears both. The fragment creates this binding through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so its life follows the
 * fragment's view.
 */
package com.pridelia.smart.core.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;
import com.youth.banner.Banner;

/**
 * Binds the home tab's views and sends the two "更多" clicks to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listeners; these two views have no field in the fragment.
   */
  private View tvHeadlinesMore;

  private View tvActivityMore;

  /**
   * Only a view-rooted constructor exists. source is the root view that onCreateView got from
   * super, and every lookup searches under it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or the view has another
    // type.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.listType = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'listType'", RecyclerView.class);
    target.bannerNews = Utils.findRequiredViewAsType(source, R.id.banner_news, "field 'bannerNews'", Banner.class);
    target.listHeadlines = Utils.findRequiredViewAsType(source, R.id.list_headlines, "field 'listHeadlines'", RecyclerView.class);
    target.listActivity = Utils.findRequiredViewAsType(source, R.id.list_activity, "field 'listActivity'", RecyclerView.class);
    // Found by id but not cast, since only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_headlines_more, "method 'onViewClicked'");
    tvHeadlinesMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_more, "method 'onViewClicked'");
    tvActivityMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvSchoolName = null;
    target.refresh = null;
    target.banner = null;
    target.listType = null;
    target.bannerNews = null;
    target.listHeadlines = null;
    target.listActivity = null;

    // The listeners capture the fragment, so they are removed to drop that reference from the
    // detached views.
    tvHeadlinesMore.setOnClickListener(null);
    tvHeadlinesMore = null;
    tvActivityMore.setOnClickListener(null);
    tvActivityMore = null;
  }
}
