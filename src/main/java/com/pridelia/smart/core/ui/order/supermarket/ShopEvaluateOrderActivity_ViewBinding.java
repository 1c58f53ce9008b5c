/*
 * Binds the evaluation screen's views into the matching fields of ShopEvaluateOrderActivity, and
 * sends clicks on the three evaluate-type text views to its onViewClicked. The constructor looks
 * up each id under the given root view and stores the result on the activity. It keeps the three
 * clickable views so that unbind can detach their listeners later. unbind clears every field and
 * listener, and it may run only once per binding.
 */
package com.pridelia.smart.core.ui.order.supermarket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;
import com.pridelia.smart.utils.ClickStarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopEvaluateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field also records whether the bindings are still live.
   */
  private ShopEvaluateOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's field has been
   * cleared.
   */
  private View evaluateType1View;

  private View evaluateType2View;

  private View evaluateType3View;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or every
   * required lookup fails.
   */
  public ShopEvaluateOrderActivity_ViewBinding(ShopEvaluateOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The root view can be any view that contains all the ids below, not only the activity's window.
   */
  public ShopEvaluateOrderActivity_ViewBinding(final ShopEvaluateOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views, because each needs both a cast field and a
    // listener on the same instance.
    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field so the failing id is clear.
    target.cbCheckNiming = Utils.findRequiredViewAsType(source, R.id.cb_check_niming, "field 'cbCheckNiming'", CheckBox.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.starSar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'starSar'", ClickStarBar.class);
    target.tvStarBar1 = Utils.findRequiredViewAsType(source, R.id.tv_star_bar1, "field 'tvStarBar1'", TextView.class);
    target.tvStarBar2 = Utils.findRequiredViewAsType(source, R.id.tv_star_bar2, "field 'tvStarBar2'", TextView.class);
    target.tvStarBar3 = Utils.findRequiredViewAsType(source, R.id.tv_star_bar3, "field 'tvStarBar3'", TextView.class);
    target.tvStarBar4 = Utils.findRequiredViewAsType(source, R.id.tv_star_bar4, "field 'tvStarBar4'", TextView.class);
    target.tvStarBar5 = Utils.findRequiredViewAsType(source, R.id.tv_star_bar5, "field 'tvStarBar5'", TextView.class);
    target.starBarBaozhuang = Utils.findRequiredViewAsType(source, R.id.star_bar_baozhuang, "field 'starBarBaozhuang'", ClickStarBar.class);
    target.tvBaozhuangName = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang_name, "field 'tvBaozhuangName'", TextView.class);
    target.starBarWeidao = Utils.findRequiredViewAsType(source, R.id.star_bar_weidao, "field 'starBarWeidao'", ClickStarBar.class);
    target.tvWeidaoName = Utils.findRequiredViewAsType(source, R.id.tv_weidao_name, "field 'tvWeidaoName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.ivRiderImage = Utils.findRequiredViewAsType(source, R.id.iv_rider_image, "field 'ivRiderImage'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    // The lookup and the cast are split here so the uncast view can also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.evaluate_type1, "field 'evaluateType1' and method 'onViewClicked'");
    target.evaluateType1 = Utils.castView(view, R.id.evaluate_type1, "field 'evaluateType1'", TextView.class);
    evaluateType1View = view;
    // The debouncing listener drops a click that comes too soon after a previous one, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners forward the clicked view, so onViewClicked must tell the types apart
        // by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_type2, "field 'evaluateType2' and method 'onViewClicked'");
    target.evaluateType2 = Utils.castView(view, R.id.evaluate_type2, "field 'evaluateType2'", TextView.class);
    evaluateType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_type3, "field 'evaluateType3' and method 'onViewClicked'");
    target.evaluateType3 = Utils.castView(view, R.id.evaluate_type3, "field 'evaluateType3'", TextView.class);
    evaluateType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.ivWriteEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_write_evaluation, "field 'ivWriteEvaluation'", ImageView.class);
    target.etContentRider = Utils.findRequiredViewAsType(source, R.id.et_content_rider, "field 'etContentRider'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopEvaluateOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure part way through still leaves this binding marked as
    // spent.
    this.target = null;

    target.cbCheckNiming = null;
    target.ivImage = null;
    target.tvShopName = null;
    target.starSar = null;
    target.tvStarBar1 = null;
    target.tvStarBar2 = null;
    target.tvStarBar3 = null;
    target.tvStarBar4 = null;
    target.tvStarBar5 = null;
    target.starBarBaozhuang = null;
    target.tvBaozhuangName = null;
    target.starBarWeidao = null;
    target.tvWeidaoName = null;
    target.etContent = null;
    target.listUpload = null;
    target.ivRiderImage = null;
    target.tvRiderName = null;
    target.evaluateType1 = null;
    target.evaluateType2 = null;
    target.evaluateType3 = null;
    target.tagFlowLayout = null;
    target.ivWriteEvaluation = null;
    target.etContentRider = null;
    target.tvSubmit = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    evaluateType1View.setOnClickListener(null);
    evaluateType1View = null;
    evaluateType2View.setOnClickListener(null);
    evaluateType2View = null;
    evaluateType3View.setOnClickListener(null);
    evaluateType3View = null;
  }
}
