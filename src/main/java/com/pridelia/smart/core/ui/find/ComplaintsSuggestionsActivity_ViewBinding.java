/*
 * Wires ComplaintsSuggestionsActivity's views by id. The constructor looks up the text box, the
 * counter and the submit button and stores them in the activity's fields. It routes submit clicks
 * through a debouncing listener to onViewClicked. unbind reverses this by nulling the fields and
 * the listener, and it may run only once.
 */
package com.pridelia.smart.core.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ComplaintsSuggestionsActivity_ViewBinding implements Unbinder {
  private ComplaintsSuggestionsActivity target;

  private View viewTvSubmit;

  @UiThread
  public ComplaintsSuggestionsActivity_ViewBinding(ComplaintsSuggestionsActivity target) {
    // With only a target given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintsSuggestionsActivity_ViewBinding(final ComplaintsSuggestionsActivity target, View source) {
    this.target = target;

    View view;
    target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
    target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsSuggestionsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishEdDesc = null;
    target.mPublishTextNum = null;
    target.tvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
