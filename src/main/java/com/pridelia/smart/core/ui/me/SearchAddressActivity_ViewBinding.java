/*
 * Generated ButterKnife binding that assigns SearchAddressActivity's keyword box, list and refresh
 * layout by id and nulls them again in unbind, which throws if it is called twice.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // The activity form searches the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the guard above instead of running
    // again.
    this.target = null;

    target.etKeyword = null;
    target.listContent = null;
    target.refrensh = null;
  }
}
