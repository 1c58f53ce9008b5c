/*
 * Connects CourierItForMeFragment's annotated fields and click handler to views in the inflated
 * layout, and breaks that link on unbind. The constructor looks up each view by id and casts it to
 * the field's type. For the five clickable views it also installs a listener that forwards to
 * onViewClicked. Those five views are kept in fields so unbind can remove their listeners after
 * clearing every target field.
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

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class CourierItForMeFragment_ViewBinding implements Unbinder {
  private CourierItForMeFragment target;

  /**
   * The five clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131362247;
  private View view2131362248;
  private View view2131362249;
  private View view2131362250;
  private View view2131362818;

  public CourierItForMeFragment_ViewBinding(final CourierItForMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class, so a layout without one of these views fails at bind time.
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_false_1, "field 'llAddressDeliveryFalse1' and method 'onViewClicked'");
    // Cast to TextView even though the field name starts with ll, because the fragment declares
    // the field as a TextView.
    target.llAddressDeliveryFalse1 = Utils.castView(view, R.id.ll_address_delivery_false_1, "field 'llAddressDeliveryFalse1'", TextView.class);
    view2131362247 = view;
    // Puts ButterKnife's debounce in front of the fragment's own AntiShake check; all five
    // clickable views call the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressDeliveryTrue1 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_true_1, "field 'tvAddressDeliveryTrue1'", TextView.class);
    target.tvNameDeliveryTrue1 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_true_1, "field 'tvNameDeliveryTrue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_true_1, "field 'llAddressDeliveryTrue1' and method 'onViewClicked'");
    target.llAddressDeliveryTrue1 = Utils.castView(view, R.id.ll_address_delivery_true_1, "field 'llAddressDeliveryTrue1'", LinearLayout.class);
    view2131362249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2' and method 'onViewClicked'");
    target.llAddressDeliveryFalse2 = Utils.castView(view, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2'", TextView.class);
    view2131362248 = view;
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
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131362818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, but still ready before the fragment's onActivityCreated uses it, since binding
    // happens in onCreateView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CourierItForMeFragment target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields, such as mapView in a later fragment callback, finds
    // null.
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
    target.mapView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
    view2131362248.setOnClickListener(null);
    view2131362248 = null;
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131362818.setOnClickListener(null);
    view2131362818 = null;
  }
}
