/*
 * Finds the list in NeedKnowFlActivity's layout and stores it in the listContent field, then sets
 * that field back to null on unbind.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class NeedKnowFlActivity_ViewBinding implements Unbinder {
    private NeedKnowFlActivity target;

    public NeedKnowFlActivity_ViewBinding(NeedKnowFlActivity target) {
        // Looks the view up in the window's decor view, so the activity's content view has to be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public NeedKnowFlActivity_ViewBinding(NeedKnowFlActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if list_content is missing or is not a
        // RecyclerView.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NeedKnowFlActivity target = this.target;
        // Only one unbind is allowed; a second call throws, because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
    }
}
