/*
 * Connects RepairFragment's annotated fields and its click handler to the views of the inflated
 * layout, and detaches them later. The constructor looks up each required view by id and writes it
 * straight into the fragment's package-visible fields. It then gives each of the six clickable
 * containers a DebouncingOnClickListener that forwards to onViewClicked. Each container is also
 * kept in a field of its own so unbind can remove its listener, and unbind works only once.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class RepairFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds null and throws.
   */
  private RepairFragment target;

  /**
   * Held only so unbind can clear the listener on ll_water_and_electricity; the next five fields
   * do the same for ll_bed_ark, ll_air_conditioner, ll_doors_and_windows, ll_other and
   * ll_repair_record, in that order.
   */
  private View view7f0a01fc;

  private View view7f0a01cf;

  private View view7f0a01cb;

  private View view7f0a01db;

  private View view7f0a01ed;

  private View view7f0a01f3;

  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    // Reused local for each clickable container before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so a layout lacking any of these ids cannot be bound.
    target.ivWaterAndElectricity = Utils.findRequiredViewAsType(source, R.id.iv_water_and_electricity, "field 'ivWaterAndElectricity'", ImageView.class);
    target.ivBedArk = Utils.findRequiredViewAsType(source, R.id.iv_bed_ark, "field 'ivBedArk'", ImageView.class);
    target.ivAirConditioner = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioner, "field 'ivAirConditioner'", ImageView.class);
    target.ivDoorsAndWindows = Utils.findRequiredViewAsType(source, R.id.iv_doors_and_windows, "field 'ivDoorsAndWindows'", ImageView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.tvWaterAndElectricity = Utils.findRequiredViewAsType(source, R.id.tv_water_and_electricity, "field 'tvWaterAndElectricity'", TextView.class);
    target.tvBedArk = Utils.findRequiredViewAsType(source, R.id.tv_bed_ark, "field 'tvBedArk'", TextView.class);
    target.tvAirConditioner = Utils.findRequiredViewAsType(source, R.id.tv_air_conditioner, "field 'tvAirConditioner'", TextView.class);
    target.tvDoorsAndWindows = Utils.findRequiredViewAsType(source, R.id.tv_doors_and_windows, "field 'tvDoorsAndWindows'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_water_and_electricity, "method 'onViewClicked'");
    view7f0a01fc = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly before doClick
    // runs, and onViewClicked applies its own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bed_ark, "method 'onViewClicked'");
    view7f0a01cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_air_conditioner, "method 'onViewClicked'");
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doors_and_windows, "method 'onViewClicked'");
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    view7f0a01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record container shares the same handler, and onViewClicked tells the six apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_repair_record, "method 'onViewClicked'");
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairFragment target = this.target;
    // Guards against a double unbind: target is cleared just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be released while the
    // fragment instance itself lives on.
    target.ivWaterAndElectricity = null;
    target.ivBedArk = null;
    target.ivAirConditioner = null;
    target.ivDoorsAndWindows = null;
    target.ivOther = null;
    target.tvWaterAndElectricity = null;
    target.tvBedArk = null;
    target.tvAirConditioner = null;
    target.tvDoorsAndWindows = null;
    target.tvOther = null;

    // Each listener is removed before its reference is dropped, since every listener holds the
    // fragment as its target.
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
  }
}
