/*
 * Finds each view that SelectAddressActivity annotates and stores it into the activity's fields,
 * throwing if any id is missing from the layout. It also attaches click listeners to
 * btn_address_sel and tv_submit that forward to onViewClicked. unbind reverses this by nulling the
 * fields and detaching both listeners; calling it a second time throws, because target is already
 * null.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    private SelectAddressActivity target;

    /**
     * These two views are kept here so unbind can still detach their listeners after the
     * activity's fields have been nulled.
     */
    private View btnAddressSelView;
    private View tvSubmitView;

    /**
     * Searches from the window's decor view, so setContentView must already have run.
     */
    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_address_sel, "field 'btnAddressSel' and method 'onViewClicked'");
        target.btnAddressSel = Utils.castView(view, R.id.btn_address_sel, "field 'btnAddressSel'", TextView.class);
        btnAddressSelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind fails at once instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAddressSel = null;
        target.etAddress = null;
        target.etName = null;
        target.etPhone = null;
        target.cbCheckAll = null;
        target.tvSubmit = null;
        target.listContent = null;

        btnAddressSelView.setOnClickListener(null);
        btnAddressSelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
