/*
 * Binds the order-detail screen's widgets to the fields of OrderInfoActivity and later clears
 * them. The constructor looks each widget up by its layout id inside one root view and assigns it
 * to a field on the activity. unbind() reverses this by nulling the same fields. Construction must
 * come before any code on the activity reads those fields, and unbind() may run only once per
 * instance.
 */
package com.pridelia.smart.core.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

/**
 * Binds fields only. No click listeners are attached, so unbind() has no listeners to remove,
 * unlike the other binding classes in this package.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). After that it is null, which is how unbind() detects
   * a second call.
   */
  private OrderInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The activity's content must already be set, or the lookups fail.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Overload taking an explicit root, so the widgets can be found under any view that contains
   * them. Each lookup below is independent, but the first missing or wrongly typed view aborts the
   * constructor.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted description is used in that exception's message to name the field.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Both list widgets are bound as RecyclerView. Their adapters and layout managers are not set
    // here and are left to the activity.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvLiansishangjia = Utils.findRequiredViewAsType(source, R.id.tv_liansishangjia, "field 'tvLiansishangjia'", TextView.class);
    target.tvLianxikefu = Utils.findRequiredViewAsType(source, R.id.tv_lianxikefu, "field 'tvLianxikefu'", TextView.class);
    target.tvLianxiqishou = Utils.findRequiredViewAsType(source, R.id.tv_lianxiqishou, "field 'tvLianxiqishou'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvZailaiyidan = Utils.findRequiredViewAsType(source, R.id.tv_zailaiyidan, "field 'tvZailaiyidan'", TextView.class);
    target.tvBaozhuangfei = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangfei, "field 'tvBaozhuangfei'", TextView.class);
    target.tvBeisongfei = Utils.findRequiredViewAsType(source, R.id.tv_beisongfei, "field 'tvBeisongfei'", TextView.class);
    target.listYouhui = Utils.findRequiredViewAsType(source, R.id.list_youhui, "field 'listYouhui'", RecyclerView.class);
    target.tvYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tvYouhuiPrice'", TextView.class);
    target.tvXiaojiPrice = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_price, "field 'tvXiaojiPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOrderOn = Utils.findRequiredViewAsType(source, R.id.tv_order_on, "field 'tvOrderOn'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvQishouName = Utils.findRequiredViewAsType(source, R.id.tv_qishou_name, "field 'tvQishouName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
    target.llZhankai = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
    target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvRefundShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_refund_shop_phone, "field 'tvRefundShopPhone'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tvRefundContent'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  /**
   * Must run while the activity's views are still alive and before the activity is discarded, so
   * that it stops holding references to them.
   */
  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before the fields are nulled, so an exception partway through
    // still leaves the binding marked as cleared.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references.
    // Any code reading these fields afterwards gets null.
    target.tvOrderStatus = null;
    target.listContent = null;
    target.ivBacks = null;
    target.tvPingjia = null;
    target.tvRefund = null;
    target.tvLiansishangjia = null;
    target.tvLianxikefu = null;
    target.tvLianxiqishou = null;
    target.tvShopName = null;
    target.tvZailaiyidan = null;
    target.tvBaozhuangfei = null;
    target.tvBeisongfei = null;
    target.listYouhui = null;
    target.tvYouhuiPrice = null;
    target.tvXiaojiPrice = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvOrderOn = null;
    target.tvEndTime = null;
    target.tvQishouName = null;
    target.tvPayType = null;
    target.tvStarTime = null;
    target.tvZhankai = null;
    target.llZhankai = null;
    target.ivZhankai = null;
    target.llBottom = null;
    target.tvRefundShopPhone = null;
    target.tvRefundStatus = null;
    target.tvRefundContent = null;
    target.llRefund = null;
    target.llOrder = null;
  }
}
