/*
 * Binds ten image and label views of the fragment's layout into its fields. It also attaches a
 * click listener to each of six tile containers, and every one forwards to onViewClicked, which
 * tells them apart by view id. There is no one-argument constructor, so the fragment passes its
 * own inflated root view. Each clickable container is kept in a field so unbind can detach its
 * listener. Unbind also nulls the fragment's view fields and throws if called twice.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class MatterFragment_ViewBinding implements Unbinder {
  private MatterFragment target;

  /**
   * Each of these six fields holds one clickable container, in the order registered below, only so
   * unbind can remove its listener.
   */
  private View view7f0a01d9;

  private View view7f0a01d4;

  private View view7f0a01d5;

  private View view7f0a01d3;

  private View view7f0a01ed;

  private View view7f0a01f3;

  @UiThread
  public MatterFragment_ViewBinding(final MatterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // expected class, so the layout and these fields must stay in step.
    target.ivComplaintsSuggestions = Utils.findRequiredViewAsType(source, R.id.iv_complaints_suggestions, "field 'ivComplaintsSuggestions'", ImageView.class);
    target.ivCampusHealth = Utils.findRequiredViewAsType(source, R.id.iv_campus_health, "field 'ivCampusHealth'", ImageView.class);
    target.ivCampusSecurity = Utils.findRequiredViewAsType(source, R.id.iv_campus_security, "field 'ivCampusSecurity'", ImageView.class);
    target.ivCampusAfforestation = Utils.findRequiredViewAsType(source, R.id.iv_campus_afforestation, "field 'ivCampusAfforestation'", ImageView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.tvComplaints_Suggestions = Utils.findRequiredViewAsType(source, R.id.tv_complaints_suggestions, "field 'tvComplaints_Suggestions'", TextView.class);
    target.tvCampusHealth = Utils.findRequiredViewAsType(source, R.id.tv_campus_health, "field 'tvCampusHealth'", TextView.class);
    target.tvCampusSecurity = Utils.findRequiredViewAsType(source, R.id.tv_campus_security, "field 'tvCampusSecurity'", TextView.class);
    target.tvCampusAfforestation = Utils.findRequiredViewAsType(source, R.id.tv_campus_afforestation, "field 'tvCampusAfforestation'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    // The containers get no field on the fragment; only their click is bound, so a plain
    // findRequiredView is enough.
    view = Utils.findRequiredView(source, R.id.ll_complaints_suggestions, "method 'onViewClicked'");
    view7f0a01d9 = view;
    // All six listeners call the same handler, so adding a tile needs both a listener here and a
    // matching case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_campus_health, "method 'onViewClicked'");
    view7f0a01d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_campus_security, "method 'onViewClicked'");
    view7f0a01d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_campus_afforestation, "method 'onViewClicked'");
    view7f0a01d3 = view;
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
    // The repair-record container shares the handler even though it opens a list rather than a
    // category form.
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
  @CallSuper
  public void unbind() {
    MatterFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still touches these fields sees null views.
    target.ivComplaintsSuggestions = null;
    target.ivCampusHealth = null;
    target.ivCampusSecurity = null;
    target.ivCampusAfforestation = null;
    target.ivOther = null;
    target.tvComplaints_Suggestions = null;
    target.tvCampusHealth = null;
    target.tvCampusSecurity = null;
    target.tvCampusAfforestation = null;
    target.tvOther = null;

    // Listeners are removed in the order they were attached, and each field is then nulled so this
    // binding no longer holds the view.
    view7f0a01d9.setOnClickListener(null);
    view7f0a01d9 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
    view7f0a01d5.setOnClickListener(null);
    view7f0a01d5 = null;
    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
  }
}
