/*
 * Connects CourierItForYouOrderActivity's map, address, goods, agreement and submit views to its
 * fields, and routes clicks from thirteen views to its single onViewClicked handler. The
 * constructor looks up each id under a root view and casts the view to the field's type. For
 * clickable views it also keeps the view in a private field so that unbind can reach it later.
 * unbind reverses this: it nulls the activity's fields and detaches every stored listener, and it
 * may run only once per binding.
 */
package com.pridelia.smart.core.ui.run;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.pridelia.smart.R;

public class CourierItForYouOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private CourierItForYouOrderActivity target;

  /**
   * Each ...ClickView field holds a view that was given a listener, kept only so unbind can remove
   * that listener. Views bound to fields without a click handler need no such slot.
   */
  private View llBack123ClickView;

  private View llAddressDeliveryFalse1ClickView;

  private View llAddressDeliveryTrue1ClickView;

  private View llAddressDeliveryFalse2ClickView;

  private View llAddressDeliveryTrue2ClickView;

  private View llWupinInfoClickView;

  private View llContentClickView;

  private View tvAccepetClickView;

  private View btnXieyiClickView;

  private View tvSubmitClickView;

  private View rlPurchaseDetailsClickView;

  private View ivTanchuangClickView;

  private View tvDeleteClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout. The content view must already be set, or the required lookups below throw.
   */
  public CourierItForYouOrderActivity_ViewBinding(CourierItForYouOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException naming the quoted field or method, so the layout and the activity must
   * change together.
   */
  public CourierItForYouOrderActivity_ViewBinding(final CourierItForYouOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the field, stored for
    // unbind, then given a listener.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back123, "field 'llBack123' and method 'onViewClicked'");
    target.llBack123 = Utils.castView(view, R.id.ll_back123, "field 'llBack123'", LinearLayout.class);
    llBack123ClickView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until its
    // queued re-enable runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same method with the clicked view, so the activity must tell the
        // views apart by their id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_false_1, "field 'llAddressDeliveryFalse1' and method 'onViewClicked'");
    // Cast to TextView despite the ll prefix, so the layout must declare this id as a TextView or
    // a subclass of it.
    target.llAddressDeliveryFalse1 = Utils.castView(view, R.id.ll_address_delivery_false_1, "field 'llAddressDeliveryFalse1'", TextView.class);
    llAddressDeliveryFalse1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields are looked up and cast in one step and get no listener.
    target.tvAddressDelivery1 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_1, "field 'tvAddressDelivery1'", TextView.class);
    target.tvNameDelivery1 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_1, "field 'tvNameDelivery1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_true_1, "field 'llAddressDeliveryTrue1' and method 'onViewClicked'");
    target.llAddressDeliveryTrue1 = Utils.castView(view, R.id.ll_address_delivery_true_1, "field 'llAddressDeliveryTrue1'", LinearLayout.class);
    llAddressDeliveryTrue1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2' and method 'onViewClicked'");
    // Also cast to TextView, the same rule as the first add-address entry.
    target.llAddressDeliveryFalse2 = Utils.castView(view, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2'", TextView.class);
    llAddressDeliveryFalse2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressDelivery2 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_2, "field 'tvAddressDelivery2'", TextView.class);
    target.tvNameDelivery2 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_2, "field 'tvNameDelivery2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_true_2, "field 'llAddressDeliveryTrue2' and method 'onViewClicked'");
    target.llAddressDeliveryTrue2 = Utils.castView(view, R.id.ll_address_delivery_true_2, "field 'llAddressDeliveryTrue2'", LinearLayout.class);
    llAddressDeliveryTrue2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWupinInfo = Utils.findRequiredViewAsType(source, R.id.tv_wupin_info, "field 'tvWupinInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wupin_info, "field 'llWupinInfo' and method 'onViewClicked'");
    target.llWupinInfo = Utils.castView(view, R.id.ll_wupin_info, "field 'llWupinInfo'", LinearLayout.class);
    llWupinInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accepet, "field 'tvAccepet' and method 'onViewClicked'");
    target.tvAccepet = Utils.castView(view, R.id.tv_accepet, "field 'tvAccepet'", TextView.class);
    tvAccepetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", Button.class);
    btnXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPatuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_patui_price, "field 'tvPatuiPrice'", TextView.class);
    target.tvAddrNum = Utils.findRequiredViewAsType(source, R.id.tv_addr_num, "field 'tvAddrNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_purchase_details, "field 'rlPurchaseDetails' and method 'onViewClicked'");
    target.rlPurchaseDetails = Utils.castView(view, R.id.rl_purchase_details, "field 'rlPurchaseDetails'", RelativeLayout.class);
    rlPurchaseDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only: this view and tv_delete have no activity field, so they are found without a cast
    // and remembered only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_tanchuang, "method 'onViewClicked'");
    ivTanchuangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target before anything else, so a repeated call fails fast with
    // IllegalStateException instead of nulling a released activity again.
    CourierItForYouOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views; any code that reads them later sees
    // null.
    target.mapView = null;
    target.llMap = null;
    target.llBack123 = null;
    target.llAddressDeliveryFalse1 = null;
    target.tvAddressDelivery1 = null;
    target.tvNameDelivery1 = null;
    target.llAddressDeliveryTrue1 = null;
    target.llAddressDeliveryFalse2 = null;
    target.tvAddressDelivery2 = null;
    target.tvNameDelivery2 = null;
    target.llAddressDeliveryTrue2 = null;
    target.tvWupinInfo = null;
    target.llWupinInfo = null;
    target.tvContent = null;
    target.llContent = null;
    target.tvAccepet = null;
    target.btnXieyi = null;
    target.tvPatuiPrice = null;
    target.tvAddrNum = null;
    target.tvSubmit = null;
    target.llBootom = null;
    target.rlPurchaseDetails = null;

    // Removing the listeners releases the anonymous listeners, each of which captures target.
    // Every stored view was set by a required lookup in the constructor, so none of these calls
    // meets a null.
    llBack123ClickView.setOnClickListener(null);
    llBack123ClickView = null;
    llAddressDeliveryFalse1ClickView.setOnClickListener(null);
    llAddressDeliveryFalse1ClickView = null;
    llAddressDeliveryTrue1ClickView.setOnClickListener(null);
    llAddressDeliveryTrue1ClickView = null;
    llAddressDeliveryFalse2ClickView.setOnClickListener(null);
    llAddressDeliveryFalse2ClickView = null;
    llAddressDeliveryTrue2ClickView.setOnClickListener(null);
    llAddressDeliveryTrue2ClickView = null;
    llWupinInfoClickView.setOnClickListener(null);
    llWupinInfoClickView = null;
    llContentClickView.setOnClickListener(null);
    llContentClickView = null;
    tvAccepetClickView.setOnClickListener(null);
    tvAccepetClickView = null;
    btnXieyiClickView.setOnClickListener(null);
    btnXieyiClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    rlPurchaseDetailsClickView.setOnClickListener(null);
    rlPurchaseDetailsClickView = null;
    ivTanchuangClickView.setOnClickListener(null);
    ivTanchuangClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
