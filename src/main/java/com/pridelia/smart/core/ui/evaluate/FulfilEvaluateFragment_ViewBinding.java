/*
 * Connects the completed-evaluation fragment to its refresh layout and list by looking them up
 * under the root view the fragment passes in, failing on a missing id or wrong view type. unbind
 * sets both fields back to null and throws if the bindings were already cleared.
 */
package com.pridelia.smart.core.ui.evaluate;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class FulfilEvaluateFragment_ViewBinding implements Unbinder {
    private FulfilEvaluateFragment target;

    @UiThread
    public FulfilEvaluateFragment_ViewBinding(FulfilEvaluateFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FulfilEvaluateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.listContent = null;
    }
}
