/*
 * Binds the header row's score labels and star bar onto a
 * SupermarketEvaluateFragment.HeaderViewHolder from the header view passed in. Its unbind nulls
 * those same five fields.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;
import com.pridelia.smart.utils.StarBar;

public class SupermarketEvaluateFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private SupermarketEvaluateFragment.HeaderViewHolder target;

  @UiThread
  public SupermarketEvaluateFragment$HeaderViewHolder_ViewBinding(SupermarketEvaluateFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the header layout or the view is not of the
    // expected type.
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvBaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
    target.tvKouwei = Utils.findRequiredViewAsType(source, R.id.tv_kouwei, "field 'tvKouwei'", TextView.class);
    target.tvQishou = Utils.findRequiredViewAsType(source, R.id.tv_qishou, "field 'tvQishou'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'starBar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupermarketEvaluateFragment.HeaderViewHolder target = this.target;
    // Throws on a second unbind, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopScore = null;
    target.tvBaozhuang = null;
    target.tvKouwei = null;
    target.tvQishou = null;
    target.starBar = null;
  }
}
