/*
 * Binds the swipe-enabled list from a root view, by default the window's decor view, into
 * CollectionShopActivyty.listContent, and nulls that field on unbind. Binding throws if the id is
 * missing or is not a SwipeRecyclerView. A second unbind throws because the first clears target.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectionShopActivyty_ViewBinding implements Unbinder {
  private CollectionShopActivyty target;

  public CollectionShopActivyty_ViewBinding(CollectionShopActivyty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionShopActivyty_ViewBinding(CollectionShopActivyty target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionShopActivyty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
