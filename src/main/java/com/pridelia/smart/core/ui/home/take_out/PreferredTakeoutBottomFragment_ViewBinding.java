/*
 * Wires the views of a PreferredTakeoutBottomFragment's layout into its fields and sends taps on
 * four sort labels to its onViewClicked. The constructor looks up each required view in the given
 * source view. It keeps the four clickable ones in the view7f0a… fields so that unbind can detach
 * their listeners later. unbind clears both the fragment's fields and those references, and it may
 * run only once per binding.
 */
package com.pridelia.smart.core.ui.home.take_out;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class PreferredTakeoutBottomFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind call is detected.
   */
  private PreferredTakeoutBottomFragment target;

  private View view7f0a0361;

  private View view7f0a03e9;

  private View view7f0a0370;

  private View view7f0a03ce;

  public PreferredTakeoutBottomFragment_ViewBinding(final PreferredTakeoutBottomFragment target,
      View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    // The lookup description names both the field and the method, so the error for a missing view
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    view7f0a0361 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four labels share this one handler, and the fragment tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view7f0a03e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view7f0a0370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view7f0a03ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreferredTakeoutBottomFragment target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.tvComprehensive = null;
    target.tvSalesVolume = null;
    target.tvDistance = null;
    target.tvPraise = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners
    // capture the fragment and would keep it reachable from the views.
    view7f0a0361.setOnClickListener(null);
    view7f0a0361 = null;
    view7f0a03e9.setOnClickListener(null);
    view7f0a03e9 = null;
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a03ce.setOnClickListener(null);
    view7f0a03ce = null;
  }
}
