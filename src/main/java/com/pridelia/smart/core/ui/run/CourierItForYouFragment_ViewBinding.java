/*
 * Binds the views of CourierItForYouFragment under the given root view into its fields, and
 * attaches debouncing click listeners to the two address slots (both states of each) and the
 * submit view, all forwarding to onViewClicked. The listened-to views are kept in private fields
 * so unbind() can detach them. unbind() clears the target's fields and the listeners, and throws
 * if the binding was already cleared.
 */
package com.pridelia.smart.core.ui.run;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.pridelia.smart.R;

public class CourierItForYouFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null to mark the binding as cleared.
   */
  private CourierItForYouFragment target;

  private View llAddressDeliveryFalse1ClickView;

  private View llAddressDeliveryTrue1ClickView;

  private View llAddressDeliveryFalse2ClickView;

  private View llAddressDeliveryTrue2ClickView;

  private View tvSubmitClickView;

  /**
   * The only constructor takes an explicit root, here the view the fragment passes to
   * ButterKnife.bind in onCreateView.
   */
  public CourierItForYouFragment_ViewBinding(final CourierItForYouFragment target, View source) {
    this.target = target;

    View view;
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    // A missing id or a view that is not a TextView makes the lookup throw, with the quoted text
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_false_1, "field 'llAddressDeliveryFalse1' and method 'onViewClicked'");
    target.llAddressDeliveryFalse1 = Utils.castView(view, R.id.ll_address_delivery_false_1, "field 'llAddressDeliveryFalse1'", TextView.class);
    llAddressDeliveryFalse1ClickView = view;
    // Every listener forwards to the same onViewClicked, which dispatches on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids here are tv_address_delivery_true_1 and tv_name_delivery_true_1, so this layout must
    // define those names and not the ones the order activity binds.
    target.tvAddressDeliveryTrue1 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_true_1, "field 'tvAddressDeliveryTrue1'", TextView.class);
    target.tvNameDeliveryTrue1 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_true_1, "field 'tvNameDeliveryTrue1'", TextView.class);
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
    target.llAddressDeliveryFalse2 = Utils.castView(view, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2'", TextView.class);
    llAddressDeliveryFalse2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressDeliveryTrue2 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_true_2, "field 'tvAddressDeliveryTrue2'", TextView.class);
    target.tvNameDeliveryTrue2 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_true_2, "field 'tvNameDeliveryTrue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_true_2, "field 'llAddressDeliveryTrue2' and method 'onViewClicked'");
    target.llAddressDeliveryTrue2 = Utils.castView(view, R.id.ll_address_delivery_true_2, "field 'llAddressDeliveryTrue2'", LinearLayout.class);
    llAddressDeliveryTrue2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mapView is bound last, and it must be bound before the fragment's onActivityCreated calls
    // mapView.onCreate.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the views can still be cleared after this.target is set
    // to null.
    CourierItForYouFragment target = this.target;
    // Calling unbind() twice throws here. The fragment calls it once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMap = null;
    target.llAddressDeliveryFalse1 = null;
    target.tvAddressDeliveryTrue1 = null;
    target.tvNameDeliveryTrue1 = null;
    target.llAddressDeliveryTrue1 = null;
    target.llAddressDeliveryFalse2 = null;
    target.tvAddressDeliveryTrue2 = null;
    target.tvNameDeliveryTrue2 = null;
    target.llAddressDeliveryTrue2 = null;
    target.tvSubmit = null;
    // After this, the fragment's onSaveInstanceState skips the map because of its null check.
    target.mapView = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer route clicks to it.
    llAddressDeliveryFalse1ClickView.setOnClickListener(null);
    llAddressDeliveryFalse1ClickView = null;
    llAddressDeliveryTrue1ClickView.setOnClickListener(null);
    llAddressDeliveryTrue1ClickView = null;
    llAddressDeliveryFalse2ClickView.setOnClickListener(null);
    llAddressDeliveryFalse2ClickView = null;
    llAddressDeliveryTrue2ClickView.setOnClickListener(null);
    llAddressDeliveryTrue2ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
