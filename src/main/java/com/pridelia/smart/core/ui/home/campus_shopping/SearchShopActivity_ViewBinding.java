/*
 * Wires SearchShopActivity to its layout: each view field is looked up by id in a root view and
 * cast to its declared type. Clicks on six views are forwarded to onViewClicked through
 * DebouncingOnClickListener. Those click views are kept in their own fields so unbind can detach
 * their listeners. unbind may run only once; it clears the target's view fields and the listeners
 * so the views no longer call into the activity.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smart.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
    private SearchShopActivity target;

    private View viewIvClear;
    private View viewIvBack;
    private View viewLlZh;
    private View viewLlXl;
    private View viewLlJl;
    private View viewLlHp;

    public SearchShopActivity_ViewBinding(SearchShopActivity target) {
        // With no root given, the window decor view is searched, so setContentView must already
        // have run, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
        this.target = target;

        View view;
        // ivBack is taken from iv_back1, while the click handler further down goes on a different
        // id, iv_back, which has no field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.lySearch = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'lySearch'", LinearLayout.class);
        // iv_clear is both a field and a click source, so it is found once with findRequiredView
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        // The activity's initEvent later sets its own listener on ivClear, which replaces this one
        // because binding runs first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", RecyclerView.class);
        target.lySearchHistory = Utils.findRequiredViewAsType(source, R.id.ly_search_history, "field 'lySearchHistory'", LinearLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.lyContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'lyContainer'", LinearLayout.class);
        target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
        target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
        target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
        target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // iv_back is only a click source; viewIvBack holds it solely so unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four tab rows ll_zh, ll_xl, ll_jl and ll_hp each forward to onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_zh, "method 'onViewClicked'");
        viewLlZh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xl, "method 'onViewClicked'");
        viewLlXl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jl, "method 'onViewClicked'");
        viewLlJl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hp, "method 'onViewClicked'");
        viewLlHp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchShopActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivBack = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.lySearch = null;
        target.ivClear = null;
        target.tflHistory = null;
        target.lySearchHistory = null;
        target.listContent = null;
        target.lyContainer = null;
        target.tvZh = null;
        target.tvXl = null;
        target.tvJl = null;
        target.tvHp = null;
        target.refresh = null;

        // Each stored click view loses its listener before its field is cleared, so no later click
        // reaches the activity.
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlZh.setOnClickListener(null);
        viewLlZh = null;
        viewLlXl.setOnClickListener(null);
        viewLlXl = null;
        viewLlJl.setOnClickListener(null);
        viewLlJl = null;
        viewLlHp.setOnClickListener(null);
        viewLlHp = null;
    }
}
