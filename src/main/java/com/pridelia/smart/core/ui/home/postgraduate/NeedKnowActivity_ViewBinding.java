/*
 * Finds the list and the refresh layout in NeedKnowActivity's layout and stores them in its
 * fields, then sets those fields back to null on unbind.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class NeedKnowActivity_ViewBinding implements Unbinder {
    private NeedKnowActivity target;

    public NeedKnowActivity_ViewBinding(NeedKnowActivity target) {
        // Looks the views up in the window's decor view, so the activity's content view has to be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public NeedKnowActivity_ViewBinding(NeedKnowActivity target, View source) {
        this.target = target;

        // Both ids must be present in the layout with the matching view types. Otherwise the
        // lookup fails with an error that names the field.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NeedKnowActivity target = this.target;
        // Only one unbind is allowed; a second call throws, because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the refresh and load-more callbacks can no longer reach the views through
        // these fields.
        target.listContent = null;
        target.refresh = null;
    }
}
