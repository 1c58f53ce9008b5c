/*
 * Looks up each listed view of ShopOrderInfoActivity by resource id, casts it to the declared
 * widget class and stores it in the activity's matching field. unbind later sets all those fields
 * back to null. The one-argument constructor searches the whole window, so it can only succeed
 * once the activity's content view has been set. Binding and unbinding form a strict pair: target
 * is the only state, and once unbind has nulled it a second unbind throws.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class ShopOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set from construction until unbind, and null
   * afterwards marks the binding as spent.
   */
  private ShopOrderInfoActivity target;

  public ShopOrderInfoActivity_ViewBinding(ShopOrderInfoActivity target) {
    // The decor view is the root of the window's whole view tree, so every id added through
    // setContentView can be found under it; called before that, the lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws
   * IllegalStateException when the id is absent from source or the view is not of the given class,
   * and puts the quoted field description in the message. Fields are assigned in order, so a
   * failure leaves the earlier ones set and the later ones unset.
   */
  public ShopOrderInfoActivity_ViewBinding(ShopOrderInfoActivity target, View source) {
    this.target = target;

    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvLiansishangjia = Utils.findRequiredViewAsType(source, R.id.tv_liansishangjia, "field 'tvLiansishangjia'", TextView.class);
    target.tvLianxikefu = Utils.findRequiredViewAsType(source, R.id.tv_lianxikefu, "field 'tvLianxikefu'", TextView.class);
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
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    target.tvLianxiqishou = Utils.findRequiredViewAsType(source, R.id.tv_lianxiqishou, "field 'tvLianxiqishou'", TextView.class);
    target.tvRefundShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_refund_shop_phone, "field 'tvRefundShopPhone'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tvRefundContent'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderInfoActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so repeating the call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity's fields no longer keep its old view tree
    // reachable; any code that reads these fields after unbind sees null.
    target.tvOrderStatus = null;
    target.listContent = null;
    target.ivBacks = null;
    target.tvPingjia = null;
    target.tvLiansishangjia = null;
    target.tvLianxikefu = null;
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
    target.tvRefund = null;
    target.ivZhankai = null;
    target.tvLianxiqishou = null;
    target.tvRefundShopPhone = null;
    target.tvRefundStatus = null;
    target.tvRefundContent = null;
    target.llRefund = null;
    target.llOrder = null;
    target.llBottom = null;
  }
}
