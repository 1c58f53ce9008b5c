/*
 * Finds the search field, cancel and label text views, refresh layout and list in
 * LiteratureCentreActivity's layout and stores them in its fields, then sets those fields back to
 * null on unbind.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class LiteratureCentreActivity_ViewBinding implements Unbinder {
    private LiteratureCentreActivity target;

    public LiteratureCentreActivity_ViewBinding(LiteratureCentreActivity target) {
        // Looks the views up in the window's decor view, so the activity's content view has to be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LiteratureCentreActivity_ViewBinding(LiteratureCentreActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout has no view with that id
        // or the view has a different type. All five ids must be present in the layout.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvXiangguan = Utils.findRequiredViewAsType(source, R.id.tv_xiangguan, "field 'tvXiangguan'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiteratureCentreActivity target = this.target;
        // Only one unbind is allowed; a second call throws, because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, the activity's view fields are null. Any callback that still arrives
        // later, such as a pending search response, would find no views.
        target.etContent = null;
        target.tvCancel = null;
        target.tvXiangguan = null;
        target.refresh = null;
        target.listContent = null;
    }
}
