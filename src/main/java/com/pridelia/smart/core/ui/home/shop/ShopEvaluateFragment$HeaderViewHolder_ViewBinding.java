/*
 * Fills the five views of the shop rating header from the inflated header view, and clears them
 * again on unbind. The holder's constructor calls ButterKnife.bind(this, view), which leads to
 * this constructor. So every view below must exist in the header layout or binding fails.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;
import com.pridelia.smart.utils.StarBar;

public class ShopEvaluateFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShopEvaluateFragment.HeaderViewHolder target;

  public ShopEvaluateFragment$HeaderViewHolder_ViewBinding(ShopEvaluateFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each view is required: a missing id or a view of another type raises an error naming the
    // quoted field.
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvBaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
    target.tvKouwei = Utils.findRequiredViewAsType(source, R.id.tv_kouwei, "field 'tvKouwei'", TextView.class);
    target.tvQishou = Utils.findRequiredViewAsType(source, R.id.tv_qishou, "field 'tvQishou'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'starBar'", StarBar.class);
  }

  @Override
  public void unbind() {
    ShopEvaluateFragment.HeaderViewHolder target = this.target;
    // The target is nulled by the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopScore = null;
    target.tvBaozhuang = null;
    target.tvKouwei = null;
    target.tvQishou = null;
    target.starBar = null;
  }
}
