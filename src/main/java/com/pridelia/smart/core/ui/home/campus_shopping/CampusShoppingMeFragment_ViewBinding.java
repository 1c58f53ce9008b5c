/*
 * Wires the views of the "me" fragment's layout into that fragment. The constructor looks up three
 * views and stores them in the target's fields. It also finds eight clickable views, and gives
 * each a listener that forwards the click to the target's onViewClicked. unbind reverses all of
 * this: it detaches the target, nulls its fields, and removes every listener. It may be called
 * only once per instance.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampusShoppingMeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Setting it back to null is what marks the bindings as
   * cleared.
   */
  private CampusShoppingMeFragment target;

  /**
   * Each of these View fields exists only so unbind can reach the view again to remove its click
   * listener.
   */
  private View ivBacks;

  private View llUser;

  private View tvRedEnvelopes;

  private View tvAddress;

  private View tvAbout;

  private View tvEvaluate;

  private View tvCollection;

  private View tvKefu;

  /**
   * Every lookup is a required one. If an id is missing from source, or a view has the wrong type,
   * construction fails with an error that names the field or method from the description string.
   */
  public CampusShoppingMeFragment_ViewBinding(final CampusShoppingMeFragment target,
      View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The same local variable is reused for each clickable view. It is stored in a field before
    // the listener is set, so each view has a matching field to clear later.
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    ivBacks = view;
    // The debouncing listener suppresses rapid repeat taps instead of forwarding each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight views share one handler, which is given the clicked view so it can tell which
        // one fired.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_envelopes, "method 'onViewClicked'");
    tvRedEnvelopes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onViewClicked'");
    tvEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    tvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first. A second unbind then fails
    // fast on the null check instead of clearing things twice.
    CampusShoppingMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target.
    ivBacks.setOnClickListener(null);
    ivBacks = null;
    llUser.setOnClickListener(null);
    llUser = null;
    tvRedEnvelopes.setOnClickListener(null);
    tvRedEnvelopes = null;
    tvAddress.setOnClickListener(null);
    tvAddress = null;
    tvAbout.setOnClickListener(null);
    tvAbout = null;
    tvEvaluate.setOnClickListener(null);
    tvEvaluate = null;
    tvCollection.setOnClickListener(null);
    tvCollection = null;
    tvKefu.setOnClickListener(null);
    tvKefu = null;
  }
}
