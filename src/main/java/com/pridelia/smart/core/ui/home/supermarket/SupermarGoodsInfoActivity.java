/*
 * Shows one supermarket product's details with a paged list of its reviews, and lets the user add
 * the product to the cart. The product passed in the intent fills the header at once, then a
 * server call overwrites those fields with fresh values. Pull-to-refresh repeats that call and
 * restarts reviews from page 1, while load-more fetches the next page. Adding goes through
 * ShopGoodsSpecDialog when the product has specifications, and straight to the cart service
 * otherwise. Both paths end in addCartOk, which stores the new cart count on the bean and posts
 * EventBus codes 8 and 9.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.home.ShopEvaluateAdapter;
import com.pridelia.smart.core.bean.supermarket.GoodsInfoByIdBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsInfoListBean;
import com.pridelia.smart.core.bean.takeout.EvaluateListBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.dialog.ShopGoodsSpecDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 超市商品详情：商品信息、商品评价，加入购物车
 */
public class SupermarGoodsInfoActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.goods_amount)
    TextView goodsAmount;
    @BindView(R.id.goos_price)
    TextView goosPrice;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Read from the intent and used for every request. Its shopping cart number is updated locally
     * after each successful add.
     */
    private SupermarketGoodsInfoListBean goods = null;
    private String supermarketId = "";
    private ShopEvaluateAdapter evaluateAdapter = null;
    /**
     * The next review page to request. It starts at 1, goes up only after a successful load and is
     * reset to 1 on refresh.
     */
    private int page = 1;

    /**
     * The bean and id are stored under "goods" and "supermarket_id", the same keys initView reads
     * back.
     */
    public static void start(Context context, SupermarketGoodsInfoListBean goods, String supermarketId) {
        Intent intent = new Intent(context, SupermarGoodsInfoActivity.class);
        intent.putExtra("goods", goods);
        intent.putExtra("supermarket_id", supermarketId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermar_goods_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Both requests start only after the views, adapter and listeners are ready, since their
        // callbacks write to them.
        goodsInfo();
        loadEvaluateList();
    }

    private void initView() {
        setTitle("商品详情");
        goods = getSerializableExtra("goods");
        supermarketId = getIntent().getStringExtra("supermarket_id");
        // ORs the strike-through flag into the existing paint flags so other flags already set on
        // the original price are kept.
        goosPrice.getPaint().setFlags(goosPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Fills the header from the intent bean so content shows before goodsInfo returns.
        setGoods(goods.getMainImg(), goods.getTitle(), goods.getDescribe(), goods.getMonthlySales(),
                goods.getPresentPrice(), goods.getOriginalPrice());
    }

    private void initData() {
        evaluateAdapter = new ShopEvaluateAdapter();
        listContent.setAdapter(evaluateAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadEvaluateList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page reset and list clearing come before loading; otherwise page 1 would be
                // appended after the old rows.
                page = 1;
                evaluateAdapter.getData().clear();
                evaluateAdapter.notifyDataSetChanged();
                goodsInfo();
                loadEvaluateList();
            }
        });
    }

    /**
     * Shared by the intent bean and the server response. The present price is shown as given, the
     * original price gets a ￥ prefix and the sales count gets a 月销 prefix.
     */
    private void setGoods(String img, String title, String describe, String monthlySales, String presentPrice, String originalPrice) {
        ImageLoadUitls.loadImage(ivPic, img);
        tvName.setText(title);
        tvContent.setText(describe);
        tvSalesVolume.setText("月销" + monthlySales);
        goodsAmount.setText(presentPrice);
        goosPrice.setText("￥" + originalPrice);
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check makes the click be ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                // 有规格的选规格，没有的直接加入购物车
                if (goods.getSupermarketSpecificationsInfoList().size() > 0) {
                    // The dialog gets the specification groups, the current cart count, the
                    // supermarket id, the goods id and the minimum pay number. The count its
                    // callback returns becomes the new cart count.
                    new ShopGoodsSpecDialog(mContext, goods.getSupermarketSpecificationsInfoList(), goods.getShoppingCartNumber(),
                            supermarketId, goods.getSupermarketGoodsId(), goods.getMinPayNumber(), new ShopGoodsSpecDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, int count) {
                            addCartOk(count);
                        }
                    }).show();
                } else {
                    addCart();
                }
                break;
        }
    }

    /**
     * 商品详情
     */
    private void goodsInfo() {
        addSubscription(SupermarketServer.Builder.getServer()
                .getInfoById(goods.getSupermarketGoodsId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsInfoByIdBean>() {
                    @Override
                    public void handleSuccess(GoodsInfoByIdBean bean) {
                        setGoods(bean.getMainImg(), bean.getTitle(), bean.getDescribe(), bean.getMonthlySales(),
                                bean.getPresentPrice(), bean.getOriginalPrice());
                    }
                }));
    }

    /**
     * 商品评价
     */
    private void loadEvaluateList() {
        // Requests 10 reviews per page. For example, after two successful loads page is 3, so the
        // next load-more asks for page 3; a failed load leaves page unchanged, so the same page is
        // retried.
        addSubscription(SupermarketServer.Builder.getServer()
                .takeoutEvaluateList(goods.getSupermarketGoodsId(), page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseRowsSubscriber<EvaluateListBean>(refresh) {
                    @Override
                    public void handleSuccess(List<EvaluateListBean> list) {
                        page++;
                        evaluateAdapter.addData(list);
                    }
                }));
    }

    /**
     * 加入购物车（无规格）
     */
    private void addCart() {
        // The no-specification path sends one detail with an empty specification list, tied to the
        // supermarket id.
        SupermarketServer.AddShoppingCartDetailsDtoList details = new SupermarketServer.AddShoppingCartDetailsDtoList();
        details.goodsId = goods.getSupermarketGoodsId();
        details.specificationsContentList = new ArrayList<>();
        SupermarketServer.AddShoppingCartDto addShoppingCartDto = new SupermarketServer.AddShoppingCartDto();
        addShoppingCartDto.supermarketId = supermarketId;
        addShoppingCartDto.addShoppingCartDetailsDtoList = new ArrayList<>();
        addShoppingCartDto.addShoppingCartDetailsDtoList.add(details);
        addSubscription(SupermarketServer.Builder.getServer()
                .addShoppingCart(addShoppingCartDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        // The count is incremented locally, so a product with 2 in the cart
                        // becomes 3.
                        addCartOk(goods.getShoppingCartNumber() + 1);
                    }
                }));
    }

    /**
     * 8 刷新店铺页的购物车，9 刷新商品列表的数量
     */
    private void addCartOk(int count) {
        // The count is written to the bean before the events are posted.
        goods.setShoppingCartNumber(count);
        ToastUtils.showShortSafe("已加入购物车");
        EventBus.getDefault().post(8);
        EventBus.getDefault().post(9);
    }
}
