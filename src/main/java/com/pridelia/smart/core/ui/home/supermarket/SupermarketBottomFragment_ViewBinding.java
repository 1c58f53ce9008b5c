/*
 * Binds SupermarketBottomFragment's views from the inflated layout and routes clicks on the four
 * sort tabs to its onViewClicked. The constructor looks up each view by id and stores it on the
 * fragment. It also keeps a private reference to each tab so unbind can detach the click listeners
 * later. unbind then nulls every field it set, and it may be called only once per binding.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class SupermarketBottomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private SupermarketBottomFragment target;

  /**
   * Kept only so unbind can remove the listener from this tab; the other three tab fields serve
   * the same purpose.
   */
  private View tvComprehensiveView;

  private View tvSalesVolumeView;

  private View tvDistanceView;

  private View tvPraiseView;

  @UiThread
  public SupermarketBottomFragment_ViewBinding(final SupermarketBottomFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    // The tab view is looked up once and reused for the field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    tvComprehensiveView = view;
    // Passes the click to onViewClicked. All four tabs share that one handler, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupermarketBottomFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.tvComprehensive = null;
    target.tvSalesVolume = null;
    target.tvDistance = null;
    target.tvPraise = null;

    // Removing the listeners stops the tab views from calling back into a fragment whose views are
    // gone.
    tvComprehensiveView.setOnClickListener(null);
    tvComprehensiveView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
  }
}
