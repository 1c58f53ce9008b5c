/*
 * Binds ShopPlaceOrderActivity's views and clicks. Fourteen views are stored on the activity,
 * matching its @BindView fields. Five clickable views send clicks through a debouncing listener to
 * onViewClicked, matching its @OnClick ids. The binding keeps its own reference to each clickable
 * view so unbind can remove the listeners, including on tv_submit, ll_canju_num and iv_back, which
 * have no field on the activity. unbind nulls every field and listener and throws on a second
 * call.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopPlaceOrderActivity_ViewBinding implements Unbinder {
  private ShopPlaceOrderActivity target;

  private View tvAddressView;

  private View tvCouponsView;

  private View tvSubmitView;

  private View llCanjuNumView;

  private View ivBackView;

  public ShopPlaceOrderActivity_ViewBinding(ShopPlaceOrderActivity target) {
    // The decor view is searched, so setContentView must have run first; every lookup is required
    // and fails if the id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPlaceOrderActivity_ViewBinding(final ShopPlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.listYouhui = Utils.findRequiredViewAsType(source, R.id.list_youhui, "field 'listYouhui'", RecyclerView.class);
    // tv_address is both a field and a click target, so it is found once, cast to TextView,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Each anonymous listener captures the final target and forwards the clicked view, and
    // onViewClicked tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBzf = Utils.findRequiredViewAsType(source, R.id.tv_bzf, "field 'tvBzf'", TextView.class);
    target.tvPsf = Utils.findRequiredViewAsType(source, R.id.tv_psf, "field 'tvPsf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    tvCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tvYouhuiPrice'", TextView.class);
    target.tvXiaojiPrice = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_price, "field 'tvXiaojiPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // This view only takes clicks: no activity field is set, only the binding's reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canju_num, "method 'onViewClicked'");
    llCanjuNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPlaceOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first, then each view's listener is removed below; those
    // listeners hold the activity.
    target.listContent = null;
    target.listYouhui = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.tvTime = null;
    target.tvShopName = null;
    target.tvBzf = null;
    target.tvPsf = null;
    target.tvCoupons = null;
    target.tvYouhuiPrice = null;
    target.tvXiaojiPrice = null;
    target.tvTotalPrice = null;
    target.tvNum = null;
    target.etContent = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCouponsView.setOnClickListener(null);
    tvCouponsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llCanjuNumView.setOnClickListener(null);
    llCanjuNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
