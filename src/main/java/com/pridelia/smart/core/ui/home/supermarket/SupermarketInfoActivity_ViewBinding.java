/*
 * Fills the supermarket info activity's view fields from a root view and attaches a debounced
 * listener to each of twelve clickable views. Every listener forwards to the same onViewClicked,
 * which has to tell the views apart by id. Three clickable views are also activity fields: each is
 * found once and cast, so the field and the listener share one lookup. The other nine are held
 * only in this object. unbind clears every field it set, removes all twelve listeners and drops
 * the target, and it throws if called twice.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pridelia.smart.R;

/**
 * Binds the supermarket page's views and sends the clicks listed in @OnClick to onViewClicked.
 */
public class SupermarketInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and that null marks the binding as cleared.
   */
  private SupermarketInfoActivity target;

  /**
   * These twelve members each keep one clickable view only so that unbind can detach its listener.
   * For ivNoticeOpen, tvCollectb and tvCollect they hold the same object as the activity field.
   */
  private View ivBacksView;

  private View ivNoticeOpensView;

  private View ivBackdView;

  private View ivPicView;

  private View ivBacksBView;

  private View tvPayView;

  private View tvKongbaiView;

  private View tvEmptyView;

  private View tvCollectBView;

  private View tvCollectView;

  private View layoutCouponView;

  private View layoutGoodsCartView;

  public SupermarketInfoActivity_ViewBinding(SupermarketInfoActivity target) {
    // Searches the whole window from the decor view, so setContentView must come first. Otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SupermarketInfoActivity_ViewBinding(final SupermarketInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup. The listeners capture the final target, not
    // this local, so reassigning it does not change where earlier clicks go.
    View view;
    // Each plain lookup throws if the id is absent or the view has the wrong class. The quoted
    // field name ends up in that error message.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.listFullReduction = Utils.findRequiredViewAsType(source, R.id.list_full_reduction, "field 'listFullReduction'", RecyclerView.class);
    target.listFullReductions = Utils.findRequiredViewAsType(source, R.id.list_full_reduction_s, "field 'listFullReductions'", RecyclerView.class);
    // The description names both the field and the method, so a missing iv_notice_opens reports
    // both of the uses that need it.
    view = Utils.findRequiredView(source, R.id.iv_notice_opens, "field 'ivNoticeOpen' and method 'onViewClicked'");
    // castView checks that the already found view is an ImageView before assigning it. The field
    // name differs from the id, so the id here is the one that counts.
    target.ivNoticeOpen = Utils.castView(view, R.id.iv_notice_opens, "field 'ivNoticeOpen'", ImageView.class);
    ivNoticeOpensView = view;
    // The clicked view itself is passed on, so onViewClicked can switch on its id to tell this
    // icon from the other eleven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShopInfoBac = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_bac, "field 'ivShopInfoBac'", ImageView.class);
    target.cvTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'cvTop'", CardView.class);
    target.ivBacTop = Utils.findRequiredViewAsType(source, R.id.iv_bac_top, "field 'ivBacTop'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlTop1 = Utils.findRequiredViewAsType(source, R.id.rl_top1, "field 'rlTop1'", RelativeLayout.class);
    target.rlTop2 = Utils.findRequiredViewAsType(source, R.id.rl_top2, "field 'rlTop2'", RelativeLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    // tv_collect_b and tv_collect are separate views. Each is given both an activity field and its
    // own listener.
    view = Utils.findRequiredView(source, R.id.tv_collect_b, "field 'tvCollectb' and method 'onViewClicked'");
    target.tvCollectb = Utils.castView(view, R.id.tv_collect_b, "field 'tvCollectb'", TextView.class);
    tvCollectBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The plain field lookups continue here. None of them depends on another, so their order only
    // affects which missing id is reported first.
    target.llGoodsCar = Utils.findRequiredViewAsType(source, R.id.ll_goods_car, "field 'llGoodsCar'", LinearLayout.class);
    target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", RecyclerView.class);
    target.rlGoodsCart = Utils.findRequiredViewAsType(source, R.id.rl_goods_cart, "field 'rlGoodsCart'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.listCoupon = Utils.findRequiredViewAsType(source, R.id.list_coupon, "field 'listCoupon'", RecyclerView.class);
    target.listShopCoupons = Utils.findRequiredViewAsType(source, R.id.list_shop_coupons, "field 'listShopCoupons'", RecyclerView.class);
    target.tvShopNotice = Utils.findRequiredViewAsType(source, R.id.tv_shop_notice, "field 'tvShopNotice'", TextView.class);
    // From here on the clickable views have no activity field. The member assigned below is the
    // only reference this binding keeps to each of them.
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    ivBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backd, "method 'onViewClicked'");
    ivBackdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backs_b, "method 'onViewClicked'");
    ivBacksBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kongbai, "method 'onViewClicked'");
    tvKongbaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onViewClicked'");
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // @OnClick names this view by its number 2131362443, which public.xml pins to R.id.layout_coupon.
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onViewClicked'");
    // Held so that unbind can later remove this listener.
    layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // @OnClick names this view by its number 2131362444, which public.xml pins to R.id.layout_goods_cart.
    view = Utils.findRequiredView(source, R.id.layout_goods_cart, "method 'onViewClicked'");
    // This is the last listener. From here on, a click on any of the twelve views reaches
    // onViewClicked.
    layoutGoodsCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupermarketInfoActivity target = this.target;
    // A null target means bindings were already cleared. Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbinding. Code that reads
    // them later gets null.
    target.tvShopName = null;
    target.psts = null;
    target.viewPager = null;
    target.ivShopPic = null;
    target.tvScore = null;
    target.tvSalesVolume = null;
    target.tvNotice = null;
    target.listFullReduction = null;
    target.listFullReductions = null;
    target.ivNoticeOpen = null;
    target.ivShopInfoBac = null;
    target.cvTop = null;
    target.ivBacTop = null;
    target.tvContent = null;
    target.llTop = null;
    target.rlTop1 = null;
    target.rlTop2 = null;
    target.appbarLayout = null;
    target.rlCoupon = null;
    target.tvCollectb = null;
    target.tvCollect = null;
    target.llGoodsCar = null;
    target.listGoods = null;
    target.rlGoodsCart = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvYunfei = null;
    target.listCoupon = null;
    target.listShopCoupons = null;
    target.tvShopNotice = null;

    // Each listener is detached before its member is nulled. Doing it the other way round would
    // call setOnClickListener on null.
    ivBacksView.setOnClickListener(null);
    ivBacksView = null;
    ivNoticeOpensView.setOnClickListener(null);
    ivNoticeOpensView = null;
    ivBackdView.setOnClickListener(null);
    ivBackdView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivBacksBView.setOnClickListener(null);
    ivBacksBView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvKongbaiView.setOnClickListener(null);
    tvKongbaiView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    tvCollectBView.setOnClickListener(null);
    tvCollectBView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    layoutGoodsCartView.setOnClickListener(null);
    layoutGoodsCartView = null;
  }
}
