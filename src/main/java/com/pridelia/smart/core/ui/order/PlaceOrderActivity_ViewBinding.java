/*
 * Binds PlaceOrderActivity's view fields and click handling for ButterKnife. The constructor finds
 * each required view by id under source and stores it in the matching field of the activity. It
 * sends clicks on five ids (address, coupons, submit, tableware count and back) to onViewClicked.
 * unbind clears the fields and those listeners, and it may run only once.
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

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlaceOrderActivity target;

  /**
   * The five clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewAddress;

  private View viewCoupons;

  private View viewSubmit;

  private View viewCanjuNum;

  private View viewBacks;

  /**
   * Looks views up under the window's decor view, so setContentView must already have run, as it
   * does in onCreate.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, this throws, and the quoted field
    // description appears in the message.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.listYouhui = Utils.findRequiredViewAsType(source, R.id.list_youhui, "field 'listYouhui'", RecyclerView.class);
    // tv_address is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    // The click goes through DebouncingOnClickListener and then also through the AntiShake check
    // in onViewClicked.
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
    viewCoupons = view;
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
    // tv_submit, ll_canju_num and iv_backs have no fields; they are looked up only to attach
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canju_num, "method 'onViewClicked'");
    viewCanjuNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    viewBacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields so the activity's views are no longer reachable through them.
   */
  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners ends the link from each view back to target.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewCoupons.setOnClickListener(null);
    viewCoupons = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCanjuNum.setOnClickListener(null);
    viewCanjuNum = null;
    viewBacks.setOnClickListener(null);
    viewBacks = null;
  }
}
