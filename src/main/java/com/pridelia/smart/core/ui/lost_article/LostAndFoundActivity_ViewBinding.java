/*
 * Connects LostAndFoundActivity's five annotated fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window decor view,
 * and the two-argument one searches any given view. Each lookup is required and typed, so a
 * missing or wrongly typed view fails at bind time with a message naming the field.
 */
package com.pridelia.smart.core.ui.lost_article;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.R;

public class LostAndFoundActivity_ViewBinding implements Unbinder {
  private LostAndFoundActivity target;

  public LostAndFoundActivity_ViewBinding(LostAndFoundActivity target) {
    // Searching from the decor view reaches everything placed by setContentView, so binding must
    // come after that call.
    this(target, target.getWindow().getDecorView());
  }

  public LostAndFoundActivity_ViewBinding(LostAndFoundActivity target, View source) {
    this.target = target;

    target.etFind = Utils.findRequiredViewAsType(source, R.id.et_find, "field 'etFind'", EditText.class);
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cvSearch'", LinearLayout.class);
    target.llNoList = Utils.findRequiredViewAsType(source, R.id.ll_no_list, "field 'llNoList'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LostAndFoundActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFind = null;
    target.cvSearch = null;
    target.llNoList = null;
    target.listContent = null;
    target.refresh = null;
  }
}
