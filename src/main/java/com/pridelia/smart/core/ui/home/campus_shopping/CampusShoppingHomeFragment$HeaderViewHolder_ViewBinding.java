/*
 * Holds the header row's view references for CampusShoppingHomeFragment.HeaderViewHolder. The
 * constructor looks up the banner, the two grid lists and the two "more" labels in the inflated
 * header and assigns them to the holder, and unbind clears them again.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;
import com.youth.banner.Banner;

public class CampusShoppingHomeFragment$HeaderViewHolder_ViewBinding implements Unbinder {
    private CampusShoppingHomeFragment.HeaderViewHolder target;

    public CampusShoppingHomeFragment$HeaderViewHolder_ViewBinding(CampusShoppingHomeFragment.HeaderViewHolder target,
            View source) {
        this.target = target;

        // Each required lookup throws if the header layout lacks the id or the view has a
        // different type, so a layout change shows up as soon as the holder is built.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", RecyclerView.class);
        target.tvGoodShopMore = Utils.findRequiredViewAsType(source, R.id.tv_good_shop_more, "field 'tvGoodShopMore'", TextView.class);
        target.listGoodShop = Utils.findRequiredViewAsType(source, R.id.list_good_shop, "field 'listGoodShop'", RecyclerView.class);
        target.tvNearShopMore = Utils.findRequiredViewAsType(source, R.id.tv_near_shop_more, "field 'tvNearShopMore'", TextView.class);
    }

    @Override
    public void unbind() {
        CampusShoppingHomeFragment.HeaderViewHolder target = this.target;
        // A second unbind call fails here because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.listFl = null;
        target.tvGoodShopMore = null;
        target.listGoodShop = null;
        target.tvNearShopMore = null;
    }
}
