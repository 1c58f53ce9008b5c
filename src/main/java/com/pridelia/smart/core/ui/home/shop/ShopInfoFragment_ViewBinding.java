/*
 * Looks up the logo and five text views of the shop info fragment in a given root view and stores
 * them in its fields; unbind nulls them again.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

/**
 * Binds the merchant info views of fragment_shop_info.
 */
public class ShopInfoFragment_ViewBinding implements Unbinder {
  private ShopInfoFragment target;

  /**
   * Only the root-view form exists, since a fragment has no window of its own;
   * ButterKnife.bind(this, rootView) in onCreateView supplies the inflated root.
   */
  public ShopInfoFragment_ViewBinding(ShopInfoFragment target, View source) {
    this.target = target;

    // Throws if the root lacks an id or the view has another type.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvStoreNotice = Utils.findRequiredViewAsType(source, R.id.tv_store_notice, "field 'tvStoreNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopInfoFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.tvStoreTime = null;
    target.tvStoreNotice = null;
  }
}
