/*
 * Looks up the add-address screen's views in a root view and stores them into the activity's
 * fields. It also routes clicks on five of those views to the activity's single onViewClicked
 * handler. The one-argument constructor uses the activity window's decor view as that root. The
 * five clickable views are kept in this object's own fields so unbind can detach their listeners.
 * Unbind then clears the activity's view fields and those references, and it may run only once.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddAddressActivity target;

  /**
   * This and the next four fields hold the clickable views, so that unbind can remove their
   * listeners.
   */
  private View tvConsigneeEnder0View;

  private View tvConsigneeEnder1View;

  private View btnAddressSelView;

  private View tvDeleteView;

  /**
   * The submit button has no field on the activity, so this is the only reference to it here.
   */
  private View btnSubmitView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent or has the wrong type, and names the
    // field from the description string. A layout missing any of these views therefore fails
    // during binding, not later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_consignee_ender0, "field 'tvConsigneeEnder0' and method 'onViewClicked'");
    target.tvConsigneeEnder0 = Utils.castView(view, R.id.tv_consignee_ender0, "field 'tvConsigneeEnder0'", TextView.class);
    tvConsigneeEnder0View = view;
    // Every listener forwards the clicked view, so onViewClicked must tell the five sources apart
    // by the view's id. DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignee_ender1, "field 'tvConsigneeEnder1' and method 'onViewClicked'");
    target.tvConsigneeEnder1 = Utils.castView(view, R.id.tv_consignee_ender1, "field 'tvConsigneeEnder1'", TextView.class);
    tvConsigneeEnder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address_sel, "field 'btnAddressSel' and method 'onViewClicked'");
    target.btnAddressSel = Utils.castView(view, R.id.btn_address_sel, "field 'btnAddressSel'", TextView.class);
    btnAddressSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call reaches this throw because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvConsigneeEnder0 = null;
    target.tvConsigneeEnder1 = null;
    target.etPhone = null;
    target.btnAddressSel = null;
    target.etAddress = null;
    target.tvDelete = null;

    // Listeners are removed so the anonymous classes, which hold the activity, stop being
    // reachable from the views.
    tvConsigneeEnder0View.setOnClickListener(null);
    tvConsigneeEnder0View = null;
    tvConsigneeEnder1View.setOnClickListener(null);
    tvConsigneeEnder1View = null;
    btnAddressSelView.setOnClickListener(null);
    btnAddressSelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
