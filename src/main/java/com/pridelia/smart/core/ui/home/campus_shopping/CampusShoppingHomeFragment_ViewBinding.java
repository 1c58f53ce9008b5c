/*
 * Connects CampusShoppingHomeFragment to its layout. The constructor finds the search box, list,
 * refresh layout, top bar, back button and address label, stores them in the fragment, and routes
 * clicks on the search box to the fragment's onViewClicked. unbind removes that click listener and
 * clears every stored reference, and it may run only once.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class CampusShoppingHomeFragment_ViewBinding implements Unbinder {
    private CampusShoppingHomeFragment target;

    /**
     * Kept so unbind can detach the click listener from the search view after the fragment's
     * fields are cleared.
     */
    private View cvSearchView;

    public CampusShoppingHomeFragment_ViewBinding(final CampusShoppingHomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cv_search, "field 'cvSearch' and method 'onViewClicked'");
        target.cvSearch = Utils.castView(view, R.id.cv_search, "field 'cvSearch'", RelativeLayout.class);
        cvSearchView = view;
        // A debouncing listener forwards the click, so the fragment receives it through
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Required lookups throw when the layout lacks the id or the view has another type.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        CampusShoppingHomeFragment target = this.target;
        // A second unbind call fails here because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvSearch = null;
        target.listContent = null;
        target.refresh = null;
        target.llTop = null;
        target.ivBacks = null;
        target.tvAddress = null;

        cvSearchView.setOnClickListener(null);
        cvSearchView = null;
    }
}
