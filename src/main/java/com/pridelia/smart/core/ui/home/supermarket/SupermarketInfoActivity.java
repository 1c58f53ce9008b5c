/*
 * Shows one supermarket's page: a collapsing header with shop details, tabs for goods, reviews and
 * shop info, a coupon panel and a slide-up cart panel. onCreate binds views, reads the shop id
 * from the intent, builds the adapters and tab fragments, attaches listeners, then starts three
 * RxJava requests for shop details, cart contents and delivery fee. Each request is kept through
 * addSubscription and updates views on the main thread. The cart is reloaded after every add,
 * remove or clear, and also when an Integer 8 arrives over EventBus. Integer 5 toggles the cart
 * panel, and the back key closes open panels before it leaves the page.
 */
package com.pridelia.smart.core.ui.home.supermarket;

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
import com.pridelia.smart.core.adapter.home.ShopCouponsAdapter;
import com.pridelia.smart.core.adapter.home.ShopFullReductionAdapter;
import com.pridelia.smart.core.adapter.supermarket.ShopCartCsAdapter;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.core.bean.supermarket.ShopShoppingCartBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketIntroductionBean;
import com.pridelia.smart.core.bean.takeout.GoodsItemNumBean;
import com.pridelia.smart.core.bean.takeout.TakeoutCouponListBean;
import com.pridelia.smart.core.ui.order.ShopPlaceOrderActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.SupermarketServer;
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

public class SupermarketInfoActivity extends BaseActivity {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.list_full_reduction)
    RecyclerView listFullReduction;
    @BindView(R.id.list_full_reduction_s)
    RecyclerView listFullReductions;
    @BindView(R.id.iv_notice_opens)
    ImageView ivNoticeOpen;
    @BindView(R.id.iv_shop_info_bac)
    ImageView ivShopInfoBac;
    @BindView(R.id.cv_top)
    CardView cvTop;
    @BindView(R.id.iv_bac_top)
    ImageView ivBacTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_top1)
    RelativeLayout rlTop1;
    @BindView(R.id.rl_top2)
    RelativeLayout rlTop2;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_collect_b)
    TextView tvCollectb;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_goods_car)
    LinearLayout llGoodsCar;
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    @BindView(R.id.rl_goods_cart)
    RelativeLayout rlGoodsCart;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.list_coupon)
    RecyclerView listCoupon;
    @BindView(R.id.list_shop_coupons)
    RecyclerView listShopCoupons;
    @BindView(R.id.tv_shop_notice)
    TextView tvShopNotice;

    /**
     * Fed the same full-reduction strings as reductionAdapter in shopInfo, so the two horizontal
     * lists show identical rows.
     */
    private ShopFullReductionAdapter fullReductionAdapter = null;
    /**
     * Tab pages, kept in the same order as titles so each fragment lines up with its tab label;
     * index 0 is the goods page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * How far the app bar has collapsed, in pixels, as the absolute value of the last offset
     * reported to the listener in initEvent.
     */
    private int mDistanceY = 0;

    /**
     * Filled from the "shop_id" extra in initView, before initData passes it to the fragments and
     * before any request reads it.
     */
    private String shopId = "";
    private ShopFullReductionAdapter reductionAdapter = null;
    private ShopCartCsAdapter cartAdapter = null;
    private CollectCouponsAdapter couponAdapter = null;
    private ShopCouponsAdapter shopCouponsAdapter = null;
    /**
     * Set by shopInfo; collect reads and flips its collected flag so the next toggle knows the
     * current state.
     */
    private SupermarketIntroductionBean takeoutInfoBean = null;
    /**
     * Last cart response; orderShop checks its detail list to decide whether the cart panel may be
     * shown.
     */
    private ShopShoppingCartBean shoppingCartBean = null;

    /**
     * Puts the id under "shop_id", the same key initView reads back.
     */
    public static void start(Context context, String supermarketId) {
        Intent intent = new Intent(context, SupermarketInfoActivity.class);
        intent.putExtra("shop_id", supermarketId);
        context.startActivity(intent);
    }


    /**
     * The order matters: initView sets shopId before initData builds fragments with it, and
     * initEvent attaches listeners to adapters that only exist after initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermarket_info);
        ButterKnife.bind(this);
        // Registration enables orderShop and refreshCart; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initView();
        initData();
        initEvent();

        shopInfo();
        shoppingCart();
        getDeliveryMoney();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus hands every posted Integer to both subscribers in this class, so each one filters
     * by value; this one acts only on 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderShop(Integer type) {
        if (5 == type) {
            // When hidden, the panel opens only if a cart response has arrived and holds at least
            // one row; when visible, it is always closed.
            if (View.VISIBLE != rlGoodsCart.getVisibility()) {
                if (shoppingCartBean != null && shoppingCartBean.getShoppingCartDetailsVoList().size() > 0)
                    rlGoodsCart.setVisibility(View.VISIBLE);
            } else {
                rlGoodsCart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reacts only to 8, which the clear-cart handler in onViewClicked also posts; since this
     * activity is registered, that post reaches this method too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCart(Integer type) {
        if (8 == type) {
            shoppingCart();
        }
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        shopId = getIntent().getStringExtra("shop_id");
        // A one-span grid laid out horizontally gives a single row that scrolls sideways.
        listFullReduction.setLayoutManager(new GridLayoutManager(
                mContext, 1, RecyclerView.HORIZONTAL, false));
        listFullReduction.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.colorFF9C9C)).width(1).build());
        listFullReductions.setLayoutManager(new GridLayoutManager(
                mContext, 1, RecyclerView.HORIZONTAL, false));

        listGoods.setLayoutManager(new LinearLayoutManager(mContext));

        listCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        listCoupon.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.colorf3f7f9)).height(30).build());

        listShopCoupons.setLayoutManager(new GridLayoutManager(
                mContext, 1, RecyclerView.HORIZONTAL, false));
        listShopCoupons.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.white)).height(10).build());
    }

    private void initData() {
        fullReductionAdapter = new ShopFullReductionAdapter();
        listFullReduction.setAdapter(fullReductionAdapter);

        reductionAdapter = new ShopFullReductionAdapter();
        listFullReductions.setAdapter(reductionAdapter);

        cartAdapter = new ShopCartCsAdapter();
        listGoods.setAdapter(cartAdapter);

        couponAdapter = new CollectCouponsAdapter();
        listCoupon.setAdapter(couponAdapter);

        shopCouponsAdapter = new ShopCouponsAdapter();
        listShopCoupons.setAdapter(shopCouponsAdapter);

        // Fragments and titles are added in matching order: goods, reviews, shop info.
        fragmentList.add(SupermarGoodsFragment.newInstance(shopId));
        fragmentList.add(SupermarketEvaluateFragment.newInstance(shopId));
        fragmentList.add(SupermarketInfoFragment.newInstance(shopId));
        titles.add("点餐");
        titles.add("评价");
        titles.add("商家");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
    }

    private void initEvent() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is zero when fully expanded and grows more negative as the bar
                // collapses, so its absolute value is the distance scrolled.
                mDistanceY = Math.abs(i);
                int totalDistance = cvTop.getBottom();

                // The fade runs only while the scroll stays within the height of cvTop; past that
                // point the alphas keep their last values.
                if (mDistanceY <= totalDistance) {
                    // Example: cvTop bottom at 400 and offset -100 give flag 0.25, so rlTop2 alpha
                    // is 0.25, rlTop1 is 0.75 and the white background alpha is (int) (255 * 0.25)
                    // = 63.
                    float flag = (float) mDistanceY / totalDistance;
                    rlTop2.setAlpha(flag);
                    rlTop1.setAlpha(1 - flag);

                    ivBacTop.setAlpha(flag);
                    ivBacTop.setBackgroundColor(Color.argb((int) (255 * flag), 255, 255, 255));
                    // Light status bar mode switches on once the header is more than 80 percent
                    // faded in.
                    if (flag > 0.8) {
                        setStatusBarLightMode(true);
                    } else {
                        setStatusBarLightMode(false);
                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0, the goods page, shows the cart bar.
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

        cartAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each button passes the cart row id, its count as a string and the goods id;
                // goodsNumJia and goodsNumJian use the row id for the request and the other two
                // for the EventBus message.
                switch (view.getId()) {
                    case R.id.goods_jia:
                        goodsNumJia(cartAdapter.getItem(position).getSupermarketShoppingCartInfoId(),
                                cartAdapter.getItem(position).getCount(),
                                cartAdapter.getItem(position).getGoodsId());
                        break;
                    case R.id.goods_jian:
                        goodsNumJian(cartAdapter.getItem(position).getSupermarketShoppingCartInfoId(),
                                cartAdapter.getItem(position).getCount(),
                                cartAdapter.getItem(position).getGoodsId());
                        break;
                    default:
                        break;
                }
            }
        });

        couponAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A coupon already taken sends the user to the goods tab and closes the coupon
                // panel; any other coupon is requested from the server.
                if (couponAdapter.getItem(position).isWhetherReceive()) {
                    viewPager.setCurrentItem(0, false);
                    rlCoupon.setVisibility(View.GONE);
                } else {
                    receiveSupermarketCoupon(couponAdapter.getItem(position).getId(), position);
                }
            }
        });
    }

    /**
     * position is the one captured at click time, so on success it marks that same row as received
     * and redraws the list.
     */
    private void receiveSupermarketCoupon(String couponId, int position) {
        Subscription subscription = SchoolServer.Builder.getServer().receiveSupermarketCoupon(couponId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        couponAdapter.getItem(position).setWhetherReceive(true);
                        couponAdapter.notifyDataSetChanged();
                    }
                });

        addSubscription(subscription);
    }

    @OnClick({R.id.iv_backs, R.id.iv_notice_opens, R.id.iv_backd,
            R.id.iv_pic, R.id.iv_backs_b, R.id.tv_pay, R.id.tv_kongbai,
            R.id.tv_empty, R.id.tv_collect_b, R.id.tv_collect, 2131362443, 2131362444})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id drops the click before any action
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.iv_backs_b:
                finish();
                break;
            case R.id.iv_notice_opens:
                if (View.VISIBLE != rlCoupon.getVisibility()) {
                    rlCoupon.setVisibility(View.VISIBLE);
                } else {
                    rlCoupon.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_backd:
                rlCoupon.setVisibility(View.GONE);
                break;
            // Unlike orderShop, this toggle opens the panel whether or not the cart has rows.
            case R.id.iv_pic:
                if (View.VISIBLE != rlGoodsCart.getVisibility()) {
                    rlGoodsCart.setVisibility(View.VISIBLE);
                } else {
                    rlGoodsCart.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_kongbai:
                rlGoodsCart.setVisibility(View.GONE);
                break;
            case R.id.tv_empty:
                new EmptyCartDialog(mContext)
                        .setText("清空购物车")
                        .setRightText("清空")
                        .setLeftText("取消")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // Runs only after the dialog's confirm button; on success it hides
                                // the panel, posts 8 and 9 to other subscribers, and reloads the
                                // cart so the totals and badge refresh.
                                Subscription subscription = SupermarketServer.Builder.getServer()
                                        .clearShoppingCartFood(shopId)
                                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                        .subscribe(new BaseObjSubscriber<Object>() {
                                            @Override
                                            public void handleSuccess(Object data) {
                                                rlGoodsCart.setVisibility(View.GONE);
                                                EventBus.getDefault().post(8);
                                                EventBus.getDefault().post(9);
                                                shoppingCart();
                                            }
                                        });
                                addSubscription(subscription);
                            }
                        }).show();
                break;
            case R.id.tv_pay:
                // The panel closes first; with an empty cart list the user sees a toast and no
                // order request is made.
                rlGoodsCart.setVisibility(View.GONE);
                if (cartAdapter.getData().size() <= 0) {
                    ToastUtils.showLongSafe("请选择商品后结算");
                    return;
                } else {
                    payGoods();
                }
                break;
            case R.id.tv_collect:
            case R.id.tv_collect_b:
                // The panel is hidden right away; the collected state changes only when the
                // request succeeds.
                collect();
                rlGoodsCart.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Called once from onCreate; the addData calls append, so a second call would add the same
     * rows again.
     */
    private void shopInfo() {
        Subscription subscription = SupermarketServer.Builder.getServer().shopJianjie(shopId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<SupermarketIntroductionBean>(mContext) {
                    @Override
                    public void handleSuccess(SupermarketIntroductionBean data) {
                        takeoutInfoBean = data;
                        // Both collect views share the same selected state, taken from the
                        // server's flag.
                        tvCollectb.setSelected(data.isUserWhetherCollect());
                        tvCollect.setSelected(data.isUserWhetherCollect());

                        tvShopName.setText(data.getSupermarketName());
                        ImageLoadUitls.loadImage(ivShopPic, data.getLogo());
                        ImageLoadUitls.loadImage(ivShopInfoBac, data.getBackgroundImage());
                        tvScore.setText(data.getSupermarketScore());
                        tvSalesVolume.setText("月销：" + data.getMonthlySales());
                        tvNotice.setText(data.getNotice());
                        // The notice text appears in three views, the last one with a prefix.
                        tvContent.setText(data.getNotice());
                        tvShopNotice.setText("商家公告：" + data.getNotice());
                        fullReductionAdapter.addData(data.getFullReductionStrList());
                        reductionAdapter.addData(data.getFullReductionStrList());
                        shopCouponsAdapter.addData(data.getSupermarketCouponBoList());
                        couponAdapter.addData(data.getSupermarketCouponBoList());
                    }
                });

        addSubscription(subscription);
    }

    private void collect() {
        Subscription subscription = SchoolServer.Builder.getServer().studentSupermarketCollection(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                        // The state before the toggle decides the new state: collected becomes
                        // uncollected and the reverse. If shop info has not arrived yet,
                        // tvCollect's selected state stands in for it.
                        boolean collected = takeoutInfoBean != null
                                ? takeoutInfoBean.isUserWhetherCollect() : tvCollect.isSelected();
                        if (collected) {
                            if (takeoutInfoBean != null) takeoutInfoBean.setUserWhetherCollect(false);
                            ToastUtils.showLongSafe("取消收藏成功");
                            tvCollectb.setSelected(false);
                            tvCollect.setSelected(false);
                        } else {
                            if (takeoutInfoBean != null) takeoutInfoBean.setUserWhetherCollect(true);
                            ToastUtils.showLongSafe("收藏成功");
                            tvCollectb.setSelected(true);
                            tvCollect.setSelected(true);
                        }
                    }
                });

        addSubscription(subscription);
    }

    private void shoppingCart() {
        // The old rows are cleared before the request so the addData in the success handler
        // replaces them instead of appending. The list shows no rows until that addData.
        cartAdapter.getData().clear();
        // Redraws the now-empty list so no stale rows show while the request runs.
        cartAdapter.notifyDataSetChanged();
        Subscription subscription = SupermarketServer.Builder.getServer().getShoppingCart(shopId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopShoppingCartBean>() {
                    @Override
                    public void handleSuccess(ShopShoppingCartBean data) {
                        shoppingCartBean = data;

                        tvPrice.setText(data.getPayMoney());
                        tvNum.setText(data.getGoodsCount());

                        // The count comes as a string; only the exact text "0" hides the badge.
                        if (data.getGoodsCount().equals("0")) {
                            tvNum.setVisibility(View.GONE);
                        } else {
                            tvNum.setVisibility(View.VISIBLE);
                        }

                        cartAdapter.addData(data.getShoppingCartDetailsVoList());

                        // An empty cart also closes the panel so it never stays open over no rows.
                        if (data.getShoppingCartDetailsVoList().size() <= 0) {
                            rlGoodsCart.setVisibility(View.GONE);
                        }
                    }
                });

        addSubscription(subscription);
    }

    private void getDeliveryMoney() {
        // Element 1 of LocalUtils.latLng is sent as the first coordinate argument and element 0 as
        // the second.
        Subscription subscription = SupermarketServer.Builder.getServer().getDeliveryMoney(shopId,
                String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(String data) {
                        tvYunfei.setText("配送费：￥" + data);
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Removes one unit of the cart row identified by id. On success it posts a GoodsItemNumBean of
     * type "delete" carrying the count minus one, then reloads the cart.
     */
    private void goodsNumJian(String id, String num, String goodsId) {
        Subscription subscription = SupermarketServer.Builder.getServer().deleteShoppingCartFood(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                        // Example: a count of "3" posts 2. A non-numeric count makes parseInt
                        // throw NumberFormatException.
                        int goodsNum = Integer.parseInt(num);
                        GoodsItemNumBean itemNumBean = new GoodsItemNumBean();
                        itemNumBean.setGoodsNum(goodsNum - 1);
                        itemNumBean.setGoodsId(goodsId);
                        itemNumBean.setType("delete");
                        EventBus.getDefault().post(itemNumBean);

                        shoppingCart();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Adds one unit of the cart row with this id. On success it posts a "add" GoodsItemNumBean
     * carrying the count plus one, so "3" posts 4, then reloads the cart.
     */
    private void goodsNumJia(String id, String num, String goodsId) {
        SupermarketServer.AddShoppingCartById addShoppingCartById = new SupermarketServer.AddShoppingCartById();
        addShoppingCartById.shoppingCartId = id;
        Subscription subscription = SupermarketServer.Builder.getServer().addShoppingCartById(addShoppingCartById)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                        int goodsNum = Integer.parseInt(num);
                        GoodsItemNumBean itemNumBean = new GoodsItemNumBean();
                        itemNumBean.setGoodsNum(goodsNum + 1);
                        itemNumBean.setGoodsId(goodsId);
                        itemNumBean.setType("add");
                        EventBus.getDefault().post(itemNumBean);

                        shoppingCart();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests the order data for this shop and, on success, opens ShopPlaceOrderActivity with
     * that data and the shop id.
     */
    private void payGoods() {
        SupermarketServer.SendOrderData sendOrderData = new SupermarketServer.SendOrderData();
        sendOrderData.supermarketId = shopId;
        Subscription subscription = SupermarketServer.Builder.getServer().getSendOrderData(sendOrderData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopSendOrderDataBean>(mContext) {
                    @Override
                    public void handleSuccess(ShopSendOrderDataBean data) {
                        ShopPlaceOrderActivity.start(mContext, data, shopId);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, so holding the key does not close everything at
        // once. It closes the cart panel first, then the coupon panel, and leaves the page only
        // when neither is open; returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (View.VISIBLE == rlGoodsCart.getVisibility()) {
                rlGoodsCart.setVisibility(View.GONE);
            } else if (rlCoupon.getVisibility() == View.VISIBLE) {
                rlCoupon.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
