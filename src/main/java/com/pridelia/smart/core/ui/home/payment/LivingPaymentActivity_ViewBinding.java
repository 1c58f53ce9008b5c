/*
 * Finds the RecyclerView with id list_type and stores it in LivingPaymentActivity's listType
 * field, then clears that field again on unbind.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class LivingPaymentActivity_ViewBinding implements Unbinder {
    private LivingPaymentActivity target;

    public LivingPaymentActivity_ViewBinding(LivingPaymentActivity target) {
        // Searches the window's decor view, so the activity's content view has to be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LivingPaymentActivity_ViewBinding(LivingPaymentActivity target, View source) {
        this.target = target;

        // Looks the view up in source and casts it; the string names the field in the error raised
        // when the view is missing.
        target.listType = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'listType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LivingPaymentActivity target = this.target;
        // Only one unbind is allowed; a second call throws, because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listType = null;
    }
}
