/*
 * Shows one takeout shop: header details, discount and coupon strips, a tabbed pager of three shop
 * fragments, and a bottom cart bar with a pop-up cart list and a coupon panel. The static start
 * method passes the shop id in the intent. onCreate reads that id, builds the adapters and
 * fragments with it, wires the listeners, then fetches the shop details and delivery fee; the cart
 * is fetched on every resume. Each network call runs on the io scheduler, delivers to the main
 * thread and is handed to addSubscription. Other screens talk to it through EventBus integer
 * codes: 5 toggles the cart pop-up and 8 reloads the cart, while cart changes made here post 9.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.customeview.recyclerview.Divider;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.home.CollectCouponsAdapter;
import com.pridelia.smart.core.adapter.home.ShopCartAdapter;
import com.pridelia.smart.core.adapter.home.ShopCouponsAdapter;
import com.pridelia.smart.core.adapter.home.ShopFullReductionAdapter;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.bean.takeout.ShoppingCartBean;
import com.pridelia.smart.core.bean.takeout.TakeoutInfoBean;
import com.pridelia.smart.core.ui.order.PlaceOrderActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;
import com.pridelia.smart.utils.dialog.EmptyCartDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the views bound by ButterKnife plus the adapters and the last shop and cart responses,
 * which later click handlers read back.
 */
public class ShopInfoActivity extends BaseActivity {

    @BindView(R.id.list_full_reduction)
    RecyclerView listFullReduction;
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    @BindView(R.id.list_coupon)
    RecyclerView listCoupon;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.cv_top)
    CardView cvTop;
    @BindView(R.id.iv_shop_info_bac)
    ImageView ivShopInfoCac;

    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_top1)
    RelativeLayout rlTop1;
    @BindView(R.id.iv_bac_top)
    ImageView ivBacTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_top2)
    RelativeLayout rlTop2;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_notice_open)
    ImageView ivNoticeOpen;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_goods_cart)
    RelativeLayout rlGoodsCart;
    @BindView(R.id.ll_goods_car)
    LinearLayout llGoodsCar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_collect_b)
    TextView tvCollectb;
    @BindView(R.id.list_shop_coupons)
    RecyclerView listShopCoupons;
    @BindView(R.id.list_full_reduction_s)
    RecyclerView listFullReductions;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    private ShopFullReductionAdapter fullReductionAdapter = null;
    private ShopCartAdapter cartAdapter = null;
    private CollectCouponsAdapter couponAdapter = null;
    private ShopFullReductionAdapter reductionAdapter = null;
    private ShopCouponsAdapter shopCouponsAdapter = null;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Absolute app bar offset in pixels from the latest scroll callback; 0 when the header is
     * fully expanded.
     */
    private int mDistanceY = 0;
    /**
     * Filled from the "shop_id" extra in initView; every request and each fragment is keyed by it.
     */
    private String shopId = "";
    /**
     * Stays null until shopInfo succeeds, so collect does nothing before the shop details arrive.
     */
    private TakeoutInfoBean takeoutInfoBean = null;
    /**
     * Stays null until the first cart response, then is replaced on each reload.
     */
    private ShoppingCartBean shoppingCartBean = null;

    /**
     * Puts the shop id under "shop_id", the key initView reads back.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ShopInfoActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    /**
     * Order matters: views must be bound before initView touches them, and initView must set
     * shopId before initData creates the fragments with it. Registering on EventBus here lets
     * events posted from the fragments reach this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        initData();
        initEvent();
        shopInfo();
        getDeliveryMoney();
    }

    /**
     * Unregisters the subscriber methods registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also runs on the first start, after onCreate, so the cart is loaded once then and again
     * whenever the user comes back, for example from the order screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        shoppingCart();
    }

    /**
     * Reacts only to code 5. When the pop-up is hidden it opens only if the last cart response
     * held at least one item; when it is shown it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderShop(Integer code){
        // Both subscriber methods take an Integer, so EventBus delivers every posted Integer to
        // both; the code check picks out the one each handles.
        if (5 == code){
            if (rlGoodsCart.getVisibility() != View.VISIBLE){
                if (shoppingCartBean.getShoppingCartDetailsVoList().size() > 0){
                    rlGoodsCart.setVisibility(View.VISIBLE);
                }
            }else {
                rlGoodsCart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Code 8 reloads the cart. The clear-cart success handler posts 8 and also calls shoppingCart
     * directly, so that path reloads twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCart(Integer code){
        if (8 == code){
            shoppingCart();
        }
    }


    /**
     * Sets layout managers and dividers only; the adapters are attached in initData.
     */
    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        // Must run before initData, which passes shopId to each fragment.
        shopId = getIntent().getStringExtra("shop_id");

        // A horizontal grid with one span lays the discount items out as a single
        // sideways-scrolling row.
        listFullReduction.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        listFullReduction.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.colorFF9C9C)).width(1).build());

        listFullReductions.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        listFullReductions.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.colorFF9C9C)).width(1).build());

        listGoods.setLayoutManager(new LinearLayoutManager(mContext));

        listCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        // Gives the coupon panel list a gap of height 30 between items.
        listCoupon.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.colorf3f7f9)).height(30).build());

        listShopCoupons.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        listShopCoupons.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.white)).height(10).build());

    }

    /**
     * The fragments, titles and adapters are built once per activity instance; the network
     * responses later only append data to these adapters.
     */
    private void initData() {
        fullReductionAdapter = new ShopFullReductionAdapter();
        listFullReduction.setAdapter(fullReductionAdapter);

        reductionAdapter = new ShopFullReductionAdapter();
        listFullReductions.setAdapter(reductionAdapter);

        cartAdapter = new ShopCartAdapter();
        listGoods.setAdapter(cartAdapter);

        couponAdapter = new CollectCouponsAdapter();
        listCoupon.setAdapter(couponAdapter);

        shopCouponsAdapter = new ShopCouponsAdapter();
        listShopCoupons.setAdapter(shopCouponsAdapter);

        // The list order sets the page indexes: index 0 is the ordering fragment, which
        // onPageSelected and the coupon click handler both rely on.
        fragmentList.add(TakeOutOrderFragment.newInstance(shopId));
        fragmentList.add(ShopEvaluateFragment.newInstance(shopId));
        fragmentList.add(ShopInfoFragment.newInstance(shopId));

        // The titles pair with fragmentList by position, so both lists must stay in the same
        // order.
        titles.add("点餐");
        titles.add("评价");
        titles.add("商家");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        psts.setViewPager(viewPager);
        // Starts on the ordering page without animation; the cart bar is visible by default to
        // match this page.
        viewPager.setCurrentItem(0, false);
    }

    private void initEvent() {
        // Clicking a coupon already received jumps to the ordering page and closes the panel.
        // Otherwise it asks the server to receive that coupon, and the item is marked only after
        // the request succeeds.
        couponAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (couponAdapter.getItem(position).isWhetherReceive()) {
                    viewPager.setCurrentItem(0, false);
                    rlCoupon.setVisibility(View.GONE);
                } else {
                    receiveTakeoutCoupon(couponAdapter.getItem(position).getId(), position);
                }
            }
        });

        ivBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Cross-fades the expanded header row into the collapsed title bar as the header card
        // scrolls away; once the offset passes the card's bottom the alphas stay at their last
        // values.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mDistanceY = Math.abs(verticalOffset);
                // The bottom edge of the header card is the distance over which the fade
                // completes.
                int maxDistance = cvTop.getBottom();
                // Fade the collapsed title bar in while the header card scrolls out
                if (mDistanceY <= maxDistance) {
                    // With a card bottom of 400 and an offset of -100, this is 0.25: rlTop2 gets
                    // alpha 0.25, rlTop1 0.75, and the bar background alpha is (int)(0.25*255) =
                    // 63.
                    float headerBarOffsetY = mDistanceY / (float) maxDistance;
                    rlTop2.setAlpha(headerBarOffsetY);
                    rlTop1.setAlpha(1 - headerBarOffsetY);
                    ivBacTop.setAlpha(headerBarOffsetY);
                    ivBacTop.setBackgroundColor(Color.argb((int) ((headerBarOffsetY) * 255), 255, 255, 255));

                    // Light status bar mode turns on only past 80% of the fade, for example an
                    // offset of -340 of 400 (0.85), when the bar behind it is almost opaque white.
                    if (headerBarOffsetY > 0.8) {
                        setStatusBarLightMode(true);
                    } else {
                        setStatusBarLightMode(false);
                    }

                }
            }
        });

        // The cart bar belongs to the ordering page only, so it is hidden on the review and shop
        // pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    llGoodsCar.setVisibility(View.VISIBLE);
                } else {
                    llGoodsCar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Minus and plus buttons inside a cart row. Both pass the row's takeout food id, count and
        // food id; each handler reloads the cart after success instead of editing the row in
        // place.
        cartAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_jian:
                        goodsNumJian(cartAdapter.getItem(position).getTakeoutFoodId(), cartAdapter.getItem(position).getCount(), cartAdapter.getItem(position).getFoodId());
                        break;
                    case R.id.goods_jia:
                        goodsNumJia(cartAdapter.getItem(position).getTakeoutFoodId(), cartAdapter.getItem(position).getCount(), cartAdapter.getItem(position).getFoodId());
                        break;
                }
            }
        });
    }

    /**
     * Each click goes through AntiShake first; the ids cover closing the coupon panel, closing or
     * toggling the cart pop-up, collecting, clearing the cart, toggling notices and paying.
     */
    @OnClick({R.id.iv_backd, R.id.tv_kongbai, R.id.iv_pic, 2131362444, R.id.tv_collect, R.id.tv_collect_b, R.id.tv_empty, R.id.iv_notice_open, R.id.tv_pay})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backd:
                rlCoupon.setVisibility(View.GONE);
                break;
            case R.id.tv_kongbai:
                rlGoodsCart.setVisibility(View.GONE);
                break;
            // Works like the code 5 event but also checks that a cart response has arrived, so
            // tapping before the first load does nothing.
            case R.id.iv_pic:
                if (rlGoodsCart.getVisibility() != View.VISIBLE){
                    if (shoppingCartBean != null && shoppingCartBean.getShoppingCartDetailsVoList().size() > 0){
                        rlGoodsCart.setVisibility(View.VISIBLE);
                    }
                }else {
                    rlGoodsCart.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_collect:
            case R.id.tv_collect_b:
                collect();
                break;
            case R.id.tv_empty:
                // Clearing runs only after the dialog's OK. On success the pop-up is hidden, codes
                // 8 and 9 are posted so other listeners refresh, and the cart is reloaded here as
                // well.
                new EmptyCartDialog(mContext)
                        .setText("清空购物车")
                        .setRightText("清空")
                        .setLeftText("取消")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                Subscription subscription = TakeoutServer.Builder.getServer()
                                        .clearShoppingCartFood(shopId)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseObjSubscriber<Object>() {
                                            @Override
                                            public void handleSuccess(Object bean) {
                                                rlGoodsCart.setVisibility(View.GONE);
                                                EventBus.getDefault().post(8);
                                                EventBus.getDefault().post(9);
                                                shoppingCart();
                                            }
                                        });
                                addSubscription(subscription);
                            }
                        })
                        .show();
                break;
            case R.id.iv_notice_open:
                // Toggles the coupon/notice panel; the back key and iv_backd also close it.
                if (rlCoupon.getVisibility() != View.VISIBLE){
                    rlCoupon.setVisibility(View.VISIBLE);
                }else {
                    rlCoupon.setVisibility(View.GONE);
                }
                break;
            // The pop-up is hidden before the check. The check reads the adapter, which
            // shoppingCart empties at the start of each reload, so tapping pay during a reload
            // shows the toast even when the cart has items.
            case R.id.tv_pay:
                rlGoodsCart.setVisibility(View.GONE);
                if (cartAdapter.getData().size() > 0){
                    payGoods();
                }else {
                    ToastUtils.showLongSafe("请选择商品后结算");
                }

                break;
        }
    }

    /**
     * 主页信息
     */
    private void shopInfo() {
        // Called once from onCreate. The addData calls append, so a second call would duplicate
        // the discount and coupon rows.
        Subscription subscription = TakeoutServer.Builder.getServer()
                .takeoutIntroduction(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<TakeoutInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(TakeoutInfoBean bean) {
                        takeoutInfoBean = bean;
                        // The two collect buttons, in the expanded and collapsed headers, always
                        // get the same selected state.
                        tvCollectb.setSelected(bean.isUserWhetherCollect());
                        tvCollect.setSelected(bean.isUserWhetherCollect());
                        tvShopName.setText(bean.getStoreName());
                        ImageLoadUitls.loadImage(ivShopPic, bean.getLogo());
                        ImageLoadUitls.loadImage(ivShopInfoCac, bean.getBackgroundImage());
                        tvScore.setText(bean.getStoreScore());
                        tvSalesVolume.setText("月销：" + bean.getMonthlySales());
                        tvNotice.setText(bean.getNotice());
                        // The notice fills both the header line and the panel text.
                        tvContent.setText(bean.getNotice());
                        // The same discount list fills the header strip and the panel strip, and
                        // the same coupon list fills the small header strip and the panel list.
                        fullReductionAdapter.addData(bean.getFullReductionStrList());
                        reductionAdapter.addData(bean.getFullReductionStrList());
                        shopCouponsAdapter.addData(bean.getTakeoutCouponBoList());
                        couponAdapter.addData(bean.getTakeoutCouponBoList());
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 收藏
     */
    private void collect() {
        // Needs the shop response, whose collect flag decides which way the local state flips.
        if (takeoutInfoBean == null) {
            return;
        }
        Subscription subscription = SchoolServer.Builder.getServer()
                .star(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object result) {
                        // The response body is not read: after any success the local flag is
                        // inverted, and both buttons and the toast follow the new value.
                        if (takeoutInfoBean.isUserWhetherCollect()) {
                            takeoutInfoBean.setUserWhetherCollect(false);
                            ToastUtils.showLongSafe("取消收藏成功");
                            tvCollectb.setSelected(false);
                            tvCollect.setSelected(false);
                        } else {
                            takeoutInfoBean.setUserWhetherCollect(true);
                            ToastUtils.showLongSafe("收藏成功");
                            tvCollectb.setSelected(true);
                            tvCollect.setSelected(true);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 领取优惠券
     */
    private void receiveTakeoutCoupon(String id, int position) {
        // position is captured by the callback, so the item marked is the one at that index when
        // the response arrives.
        Subscription subscription = SchoolServer.Builder.getServer()
                .receiveTakeoutCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(String bean) {
                        // After this the next click on the same coupon takes the already-received
                        // branch in initEvent.
                        couponAdapter.getItem(position).setWhetherReceive(true);
                        couponAdapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 购物车
     */
    private void shoppingCart() {
        // Clearing first is needed because addData appends; without it each reload would add the
        // cart rows again. The list stays empty until the response arrives.
        cartAdapter.getData().clear();
        cartAdapter.notifyDataSetChanged();
        Subscription subscription = TakeoutServer.Builder.getServer()
                .getShoppingCart(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShoppingCartBean>() {
                    @Override
                    public void handleSuccess(ShoppingCartBean bean) {
                        shoppingCartBean = bean;
                        tvPrice.setText(bean.getPayMoney());
                        // The count arrives as a String and is compared with "0" as text to hide
                        // the badge on an empty cart.
                        tvNum.setText(bean.getFoodsCount());
                        if (bean.getFoodsCount().equals("0")){
                            tvNum.setVisibility(View.GONE);
                        }else {
                            tvNum.setVisibility(View.VISIBLE);
                        }
                        cartAdapter.addData(bean.getShoppingCartDetailsVoList());
                        // An empty cart also hides the pop-up, which covers removing the last item
                        // from inside it.
                        if (bean.getShoppingCartDetailsVoList().size() <= 0){
                            rlGoodsCart.setVisibility(View.GONE);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取配送费
     */
    private void getDeliveryMoney() {
        // Passes element 1 of LocalUtils.latLng before element 0, in that order, after the shop
        // id.
        Subscription subscription = TakeoutServer.Builder.getServer()
                .getDeliveryMoney(shopId, String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(String bean) {
                        // The fee string is shown exactly as returned, after the fixed label.
                        tvYunfei.setText("配送费：￥" + bean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 添加购物车
     */
    private void goodsNumJia(String shoppingCartId, String count, String foodId) {
        // Only shoppingCartId is set on the request; the count and foodId parameters are not sent.
        TakeoutServer.AddShoppingCartById addShoppingCartById = new TakeoutServer.AddShoppingCartById();
        addShoppingCartById.shoppingCartId = shoppingCartId;
        Subscription subscription = TakeoutServer.Builder.getServer()
                .addShoppingCartById(addShoppingCartById)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object bean) {
                        // Posts 9 for other listeners, then reloads the cart so the price, badge
                        // and rows show the new quantities.
                        EventBus.getDefault().post(9);
                        shoppingCart();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 减少购物车
     */
    private void goodsNumJian(String shoppingCartId, String count, String foodId) {
        // Sends only the id; the count and foodId parameters are not used.
        Subscription subscription = TakeoutServer.Builder.getServer()
                .deleteShoppingCartFood(shoppingCartId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object bean) {
                        EventBus.getDefault().post(9);
                        shoppingCart();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 结算
     */
    private void payGoods() {
        // The order data request carries only the shop id; the server builds the order from the
        // stored cart.
        TakeoutServer.SendOrderData sendOrderData = new TakeoutServer.SendOrderData();
        sendOrderData.takeoutId = shopId;
        Subscription subscription = TakeoutServer.Builder.getServer()
                .getSendOrderData(sendOrderData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(SendOrderDataBean bean) {
                        // The returned order data and the shop id are passed on to the order
                        // screen.
                        PlaceOrderActivity.start(mContext,bean,shopId);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The back key closes layers one at a time: first the cart pop-up, then the coupon panel, and
     * only then the activity. Auto-repeat events from a held key are left to the default handling,
     * so a single press closes one layer.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (rlGoodsCart.getVisibility() == View.VISIBLE){
                rlGoodsCart.setVisibility(View.GONE);
            }else if (rlCoupon.getVisibility() == View.VISIBLE){
                rlCoupon.setVisibility(View.GONE);
            }else {
                finish();
            }
            // Returning true consumes the first press so the default back handling does not also
            // finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
