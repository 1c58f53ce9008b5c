/*
 * Generated ButterKnife binding for MeFragment. The constructor looks up the four display views by
 * id and stores them in the fragment's fields, then attaches to each of ten clickable views a
 * listener that forwards to onViewClicked. Each clickable view is also kept in a field of its own
 * so that unbind can detach its listener and drop the reference. unbind clears everything once and
 * refuses a second call.
 */
package com.pridelia.smart.core.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private MeFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners attached here; the fragment
   * never reads them.
   */
  private View tvOrder;
  private View tvRedEnvelopes;
  private View tvCollection;
  private View tvReportForRepair;
  private View tvReporting;
  private View tvLease;
  private View tvAddress;
  private View tvKefu;
  private View tvSetUp;
  private View llUser;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, so a layout that drops one of these fails at bind time rather than later.
    target.svTop = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'svTop'", NestedScrollView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // The description string only feeds the error message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrder = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one, then forwards the view to onViewClicked, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_envelopes, "method 'onViewClicked'");
    tvRedEnvelopes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_for_repair, "method 'onViewClicked'");
    tvReportForRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reporting, "method 'onViewClicked'");
    tvReporting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease, "method 'onViewClicked'");
    tvLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    tvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_up, "method 'onViewClicked'");
    tvSetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user header row is wired like the menu rows and shares the same handler.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svTop = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvSchoolName = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    tvOrder.setOnClickListener(null);
    tvOrder = null;
    tvRedEnvelopes.setOnClickListener(null);
    tvRedEnvelopes = null;
    tvCollection.setOnClickListener(null);
    tvCollection = null;
    tvReportForRepair.setOnClickListener(null);
    tvReportForRepair = null;
    tvReporting.setOnClickListener(null);
    tvReporting = null;
    tvLease.setOnClickListener(null);
    tvLease = null;
    tvAddress.setOnClickListener(null);
    tvAddress = null;
    tvKefu.setOnClickListener(null);
    tvKefu = null;
    tvSetUp.setOnClickListener(null);
    tvSetUp = null;
    llUser.setOnClickListener(null);
    llUser = null;
  }
}
