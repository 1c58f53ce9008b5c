/*
 * Looks up the coupon screen's list and refresh layout in its view tree and assigns them to the
 * activity's fields, failing if either id is missing or has the wrong view type; unbind clears
 * both fields and throws if called a second time.
 */
package com.pridelia.smart.core.ui.coupon;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class MyCouponAcyivity_ViewBinding implements Unbinder {
    private MyCouponAcyivity target;

    @UiThread
    public MyCouponAcyivity_ViewBinding(MyCouponAcyivity target) {
        // With no root view given, the window's decor view is searched, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponAcyivity_ViewBinding(MyCouponAcyivity target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCouponAcyivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refresh = null;
    }
}
