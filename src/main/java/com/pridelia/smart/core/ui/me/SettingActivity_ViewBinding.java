/*
 * Finds tvVersion and tvCacheNum and stores them into SettingActivity's fields, then attaches a
 * listener to each of the four clickable ids that forwards to onViewClicked. The clickable views
 * are held only in this class, not on the activity, so that unbind can detach their listeners.
 * unbind nulls both fields and all four listeners, and throws if it is called a second time.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a second unbind call is detected.
     */
    private SettingActivity target;

    /**
     * Stored only so unbind can remove their listeners; the activity has no fields for these four
     * views.
     */
    private View tvVersionInfoView;
    private View llMianzheView;
    private View llYinsixieyiView;
    private View tvEliminateView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'tvCacheNum'", TextView.class);
        // The description mentions only the method, because this view is bound for its click and
        // not to a field.
        view = Utils.findRequiredView(source, R.id.tv_version_info, "method 'onViewClicked'");
        tvVersionInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mianzhe, "method 'onViewClicked'");
        llMianzheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "method 'onViewClicked'");
        llYinsixieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eliminate, "method 'onViewClicked'");
        tvEliminateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.tvCacheNum = null;

        tvVersionInfoView.setOnClickListener(null);
        tvVersionInfoView = null;
        llMianzheView.setOnClickListener(null);
        llMianzheView = null;
        llYinsixieyiView.setOnClickListener(null);
        llYinsixieyiView = null;
        tvEliminateView.setOnClickListener(null);
        tvEliminateView = null;
    }
}
