/*
 * Connects SearchSupermarketActivity's annotated fields to views in its layout and routes clicks
 * on six views to onViewClicked. It keeps a reference to each clicked view so unbind can detach
 * its listener. The constructor sets the fields and listeners, and unbind undoes both, after which
 * the activity's view fields are null.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smart.R;

public class SearchSupermarketActivity_ViewBinding implements Unbinder {
  private SearchSupermarketActivity target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view7f0a016b;

  private View view7f0a015e;

  private View view7f0a0201;

  private View view7f0a01ff;

  private View view7f0a01e4;

  private View view7f0a01e0;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  public SearchSupermarketActivity_ViewBinding(SearchSupermarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSupermarketActivity_ViewBinding(final SearchSupermarketActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain every id bound here, including iv_back1 for ivBack.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'lySearch'", LinearLayout.class);
    // iv_clear is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0a016b = view;
    // Debounced listeners pass the tapped view to onViewClicked, whose id picks the branch there;
    // the activity can still replace a listener by setting its own on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", RecyclerView.class);
    target.lySearchHistory = Utils.findRequiredViewAsType(source, R.id.ly_search_history, "field 'lySearchHistory'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'lyContainer'", LinearLayout.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // iv_back is bound for clicks only; no field holds it, unlike ivBack, which is bound to
    // iv_back1.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zh, "method 'onViewClicked'");
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xl, "method 'onViewClicked'");
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jl, "method 'onViewClicked'");
    view7f0a01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hp, "method 'onViewClicked'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw; the fields are then nulled so the activity
    // no longer holds the bound views.
    SearchSupermarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lySearch = null;
    target.ivClear = null;
    target.tflHistory = null;
    target.lySearchHistory = null;
    target.listContent = null;
    target.lyContainer = null;
    target.tvZh = null;
    target.tvXl = null;
    target.tvJl = null;
    target.tvHp = null;
    target.refresh = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which reference
    // the activity.
    view7f0a016b.setOnClickListener(null);
    view7f0a016b = null;
    view7f0a015e.setOnClickListener(null);
    view7f0a015e = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
  }
}
