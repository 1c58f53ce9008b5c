/*
 * Binds the fragment's refresh and listContent fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.pridelia.smart.core.ui.order.supermarket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class SupermarketOrderFragment_ViewBinding implements Unbinder {
    private SupermarketOrderFragment target;

    public SupermarketOrderFragment_ViewBinding(SupermarketOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view with that id is missing or has another type; the
        // quoted field name appears in that error.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SupermarketOrderFragment target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.listContent = null;
    }
}
