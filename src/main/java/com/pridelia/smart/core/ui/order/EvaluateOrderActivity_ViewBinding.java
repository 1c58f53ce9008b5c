/*
 * Connects an EvaluateOrderActivity to the views in its layout, and later cuts those links. The
 * constructor looks up each required view by id under the source view, casts it and stores it in
 * the activity's field. Three of the views also get debounced click listeners that forward to the
 * activity's onViewClicked. unbind must be called exactly once after binding: it nulls every field
 * on the activity, detaches the three listeners and refuses a second call.
 */
package com.pridelia.smart.core.ui.order;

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

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private EvaluateOrderActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove the listeners attached to
   * them.
   */
  private View evaluateType1ClickView;

  private View evaluateType2ClickView;

  private View evaluateType3ClickView;

  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // window. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * has another type. The layout and these fields must therefore stay in step.
   */
  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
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
    // The found view is held in a local so it can be cast into the field, remembered for unbind
    // and given a listener. The description names both the field and the method so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.evaluate_type1, "field 'evaluateType1' and method 'onViewClicked'");
    target.evaluateType1 = Utils.castView(view, R.id.evaluate_type1, "field 'evaluateType1'", TextView.class);
    evaluateType1ClickView = view;
    // ButterKnife's debouncing listener ignores further taps until the pending click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through. The same handler serves all three type views and has
        // to tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_type2, "field 'evaluateType2' and method 'onViewClicked'");
    target.evaluateType2 = Utils.castView(view, R.id.evaluate_type2, "field 'evaluateType2'", TextView.class);
    evaluateType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_type3, "field 'evaluateType3' and method 'onViewClicked'");
    target.evaluateType3 = Utils.castView(view, R.id.evaluate_type3, "field 'evaluateType3'", TextView.class);
    evaluateType3ClickView = view;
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
    EvaluateOrderActivity target = this.target;
    // The target is cleared before the fields are, so any later call to unbind trips this check
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after it unbinds.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer point back at it.
    evaluateType1ClickView.setOnClickListener(null);
    evaluateType1ClickView = null;
    evaluateType2ClickView.setOnClickListener(null);
    evaluateType2ClickView = null;
    evaluateType3ClickView.setOnClickListener(null);
    evaluateType3ClickView = null;
  }
}
