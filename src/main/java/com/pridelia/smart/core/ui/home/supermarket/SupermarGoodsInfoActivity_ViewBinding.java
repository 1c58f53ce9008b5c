/*
 * Connects the goods detail activity to its layout. The constructor looks up each required view in
 * the source view, casts it to the field's type and stores it on the activity. It also keeps the
 * tv_add view so its listener can be removed later. unbind is the only way back: it clears the
 * stored target first, so a second call throws, then nulls every field and detaches the click
 * listener.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

/**
 * Binds the goods detail views and sends tv_add clicks to onViewClicked.
 */
public class SupermarGoodsInfoActivity_ViewBinding implements Unbinder {
  private SupermarGoodsInfoActivity target;

  private View tvAdd;

  public SupermarGoodsInfoActivity_ViewBinding(SupermarGoodsInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SupermarGoodsInfoActivity_ViewBinding(final SupermarGoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception that names the field when the id is missing from the
    // layout.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'goodsAmount'", TextView.class);
    target.goosPrice = Utils.findRequiredViewAsType(source, R.id.goos_price, "field 'goosPrice'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAdd = view;
    // The debouncing listener drops repeated clicks before calling doClick, which forwards the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupermarGoodsInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvSalesVolume = null;
    target.goodsAmount = null;
    target.goosPrice = null;
    target.refresh = null;
    target.listContent = null;

    // Detaching the listener drops its reference to the activity.
    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
