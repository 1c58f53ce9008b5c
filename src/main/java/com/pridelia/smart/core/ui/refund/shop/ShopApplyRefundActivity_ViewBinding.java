/*
 * Looks up the views of the apply-refund screen and stores them in ShopApplyRefundActivity fields
 * through ButterKnife's Utils helpers. It also sends clicks on three of those views to the
 * activity's single onViewClicked handler. The one-argument constructor searches the window's
 * decor view, so the activity must already have its content view set. Three of the views are also
 * kept in fields here so that unbind can later remove their click listeners. unbind clears every
 * field it set and may be called only once.
 */
package com.pridelia.smart.core.ui.refund.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopApplyRefundActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings are already
     * cleared, and a second unbind then throws.
     */
    private ShopApplyRefundActivity target;

    /**
     * These are held only so unbind can detach their listeners; the two phone views have no field
     * in the activity at all.
     */
    private View tvRefundReasonView;
    private View tvRefundShopPhoneView;
    private View tvRefundShopPhoneBView;

    public ShopApplyRefundActivity_ViewBinding(ShopApplyRefundActivity target) {
        // The whole window is the search root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public ShopApplyRefundActivity_ViewBinding(final ShopApplyRefundActivity target, View source) {
        this.target = target;

        View view;
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReasonPrompt = Utils.findRequiredViewAsType(source, R.id.tv_reason_prompt, "field 'tvReasonPrompt'", TextView.class);
        // The description string names both the field and the method, so a failed lookup reports
        // both uses of this view.
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView before it is assigned, and
        // fails with the field description if it is not.
        target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        tvRefundReasonView = view;
        // All three listeners call the same onViewClicked with the clicked view, and that view is
        // how the handler tells the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
        target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
        target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
        target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // This view is looked up only for its click handler and is never assigned to an activity
        // field.
        view = Utils.findRequiredView(source, R.id.tv_refund_shop_phone, "method 'onViewClicked'");
        tvRefundShopPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_shop_phone_b, "method 'onViewClicked'");
        tvRefundShopPhoneBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the lines below can still
        // clear the activity's references.
        ShopApplyRefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopName = null;
        target.listGoods = null;
        target.cbCheckAll = null;
        target.tvPrice = null;
        target.tvReasonPrompt = null;
        target.tvRefundReason = null;
        target.tvShopStatus = null;
        target.mPublishEdDesc = null;
        target.mPublishTextNum = null;
        target.listUpload = null;
        target.tvTotalPrice = null;
        target.tvSubmit = null;

        // Each anonymous listener captures the activity, so leaving the listeners set would keep
        // the activity reachable from its views.
        tvRefundReasonView.setOnClickListener(null);
        tvRefundReasonView = null;
        tvRefundShopPhoneView.setOnClickListener(null);
        tvRefundShopPhoneView = null;
        tvRefundShopPhoneBView.setOnClickListener(null);
        tvRefundShopPhoneBView = null;
    }
}
