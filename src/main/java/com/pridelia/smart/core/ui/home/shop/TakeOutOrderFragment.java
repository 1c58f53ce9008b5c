/*
 * Shows a takeout shop's menu as two linked lists, categories on one side and the chosen
 * category's foods on the other, and lets the user add foods to the shopping cart. One server call
 * returns the categories, and each category carries its own foods, so tapping a category only
 * swaps the food list and makes no new request. A food with specifications opens a bottom dialog
 * in which every group needs a chosen option before a price is fetched or the cart request is
 * sent. Foods without specifications go straight to the cart. Cart changes go out over EventBus as
 * integer codes, and an incoming 9 reloads both lists while keeping the selected category.
 */
package com.pridelia.smart.core.ui.home.shop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.GoodsSpecAdapter;
import com.pridelia.smart.core.adapter.home.TakeOutOrderGoodsAdapter;
import com.pridelia.smart.core.adapter.home.TakeOutOrderSortAdapter;
import com.pridelia.smart.core.bean.takeout.CalculatedAmountBean;
import com.pridelia.smart.core.bean.takeout.ContentBean;
import com.pridelia.smart.core.bean.takeout.ShopGoodsListBean;
import com.pridelia.smart.core.bean.takeout.TakeoutFoodInfoListBean;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 *外卖点餐
 */
public class TakeOutOrderFragment extends BaseFragment {

    /**
     * 外卖店Id
     */
    private String id;
    /**
     * 分类
     */
    private TakeOutOrderSortAdapter sortAdapter = null;
    /**
     * 商品列表
     */
    private TakeOutOrderGoodsAdapter goodsAdapter = null;
    /**
     * 分类列表
     */
    @BindView(R.id.list_sort)
    RecyclerView listSort;
    /**
     * 商品列表
     */
    @BindView(R.id.list_goods)
    RecyclerView listGoods;

    /**
     * Filled by ButterKnife.bind in onCreateView and released in onDestroyView; the two bound
     * RecyclerView fields are only valid between those calls.
     */
    Unbinder unbinder;

    /** 获取页面实例 */
    public static TakeOutOrderFragment newInstance(String ids) {
        // The shop id travels in the arguments bundle under "id" and is read back in initView, so
        // the fragment must be created through this method.
        Bundle bundle = new Bundle();
        bundle.putString("id", ids);
        TakeOutOrderFragment fragment = new TakeOutOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_take_out_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; binding has to run on that view before listSort or
        // listGoods is touched in onActivityCreated.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initView reads the id and sets layout managers, initData creates the
        // adapters, initEvent attaches listeners to those adapters, and loadGoodsList comes last
        // so its callback finds the adapters in place. Registration here is balanced by unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        loadGoodsList();
    }

    /**
     * type 9 刷新商品列表（购物车变化后的数量）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshgoods(Integer type) {
        // Only code 9 acts. Both lists are emptied and redrawn before reloading because loadGoods
        // appends with addData, so skipping the clear would show every row twice.
        if (9 == type) {
            sortAdapter.getData().clear();
            goodsAdapter.getData().clear();
            sortAdapter.notifyDataSetChanged();
            goodsAdapter.notifyDataSetChanged();
            loadGoods();
        }
    }

    private void initView() {
        // Assumes the fragment came from newInstance; the id is reused by every request and by the
        // cart and price payloads.
        id = getArguments().getString("id");
        listSort.setLayoutManager(new LinearLayoutManager(getContext()));
        listGoods.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        sortAdapter = new TakeOutOrderSortAdapter();
        listSort.setAdapter(sortAdapter);
        goodsAdapter = new TakeOutOrderGoodsAdapter();
        listGoods.setAdapter(goodsAdapter);
    }

    private void initEvent() {
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records the chosen index so a later reload through loadGoods can restore it. The
                // food list is then cleared and refilled from that category's own food list, with
                // no network call.
                sortAdapter.setSelPosition(position);
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                goodsAdapter.addData(sortAdapter.getItem(position).getTakeoutFoodInfoList());
            }
        });
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // goods_jia and tv_specs share one branch, so both the plus button and the
                // specification label lead to the same add logic.
                switch (view.getId()) {
                    //减少在购物车里做，打开购物车
                    case R.id.goods_jian:
                        // The minus button does not change the cart here; it only posts code 5.
                        EventBus.getDefault().post(5);
                        break;
                    //有规格的选规格，没有的直接加入购物车
                    case R.id.goods_jia:
                    case R.id.tv_specs:
                        // With no specification groups, addCart gets an empty contents list and a
                        // null dialog, so its success callback skips the dismiss.
                        if (goodsAdapter.getItem(position).getTakeoutSpecificationsInfoList().size() > 0) {
                            showSpecDialog(goodsAdapter.getItem(position));
                        } else {
                            addCart(goodsAdapter.getItem(position), new ArrayList<TakeoutServer.SpecificationsContentToClass>(), null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 首次加载选中第一个分类
     */
    private void loadGoodsList() {
        // First load: all categories are appended and the first category's foods are shown. An
        // empty response leaves both lists empty.
        addSubscription(TakeoutServer.Builder.getServer()
                .takeoutFoodListByTakeoutId(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<ShopGoodsListBean>() {
                    @Override
                    public void handleSuccess(List<ShopGoodsListBean> list) {
                        sortAdapter.addData(list);
                        if (list.size() > 0) {
                            goodsAdapter.addData(list.get(0).getTakeoutFoodInfoList());
                        }
                    }
                }));
    }

    /**
     * 刷新时保留当前选中的分类
     */
    private void loadGoods() {
        addSubscription(TakeoutServer.Builder.getServer()
                .takeoutFoodListByTakeoutId(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<ShopGoodsListBean>() {
                    @Override
                    public void handleSuccess(List<ShopGoodsListBean> list) {
                        sortAdapter.addData(list);
                        if (list.size() > 0) {
                            // Uses the index stored by setSelPosition. For example, if the user
                            // had picked the third category (index 2), the reloaded food list
                            // shows list.get(2)'s foods.
                            goodsAdapter.addData(list.get(sortAdapter.getSelPosition()).getTakeoutFoodInfoList());
                        }
                    }
                }));
    }

    /**
     * 选规格：每组单选（isb 为 "0" 的一项），选齐后计算价格
     */
    private void showSpecDialog(TakeoutFoodInfoListBean food) {
        // A new dialog is built for every tap: full width, wrapping its content, pinned to the
        // bottom, with a transparent window background.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(food.getTitle());
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setText("加入购物车");
        RecyclerView listContent = dialog.findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsSpecAdapter specAdapter = new GoodsSpecAdapter();
        // Every option change inside the spec adapter triggers a new price request.
        specAdapter.setOnEditBtnClickListener(new GoodsSpecAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick() {
                calculatedAmount(food, tvOk);
            }
        });
        listContent.setAdapter(specAdapter);
        specAdapter.addData(food.getTakeoutSpecificationsInfoList());
        // The first price request succeeds only if every group already has an option marked "0";
        // otherwise calculatedAmount returns early and the button keeps the plain label.
        calculatedAmount(food, tvOk);
        tvOk.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Builds one entry per specification group: the group id and the chosen option's
                // name. The first group with no choice shows a toast naming it and aborts, and
                // nothing is sent. For example, with groups for size and spice where only size is
                // chosen, the toast reads 请选择 followed by the spice group's name.
                List<TakeoutServer.SpecificationsContentToClass> contents = new ArrayList<>();
                for (TakeoutFoodInfoListBean.TakeoutSpecificationsInfoListBean spec : food.getTakeoutSpecificationsInfoList()) {
                    ContentBean selected = selectedContent(spec);
                    if (selected == null) {
                        ToastUtils.showShortSafe("请选择" + spec.getName());
                        return;
                    }
                    TakeoutServer.SpecificationsContentToClass content = new TakeoutServer.SpecificationsContentToClass();
                    content.id = spec.getId();
                    content.value = selected.getName();
                    contents.add(content);
                }
                addCart(food, contents, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Returns the first option whose isb equals "0", or null when the group has none. Because the
     * constant comes first, a null isb just fails to match.
     */
    private ContentBean selectedContent(TakeoutFoodInfoListBean.TakeoutSpecificationsInfoListBean spec) {
        for (ContentBean content : spec.getContent()) {
            if ("0".equals(content.getIsb())) {
                return content;
            }
        }
        return null;
    }

    /**
     * 计算所选规格的价格，规格没选齐时不计算
     */
    private void calculatedAmount(TakeoutFoodInfoListBean food, TextView tvOk) {
        // The request wraps one food entry, made of its food id and its id and option-name pairs,
        // inside a payload that also carries the shop id.
        TakeoutServer.FoodIdList foodIdList = new TakeoutServer.FoodIdList();
        foodIdList.foodId = food.getFoodId();
        foodIdList.foodSpecificationsList = new ArrayList<>();
        for (TakeoutFoodInfoListBean.TakeoutSpecificationsInfoListBean spec : food.getTakeoutSpecificationsInfoList()) {
            ContentBean selected = selectedContent(spec);
            // If any group is still unselected, no request is made and the button text keeps its
            // previous value.
            if (selected == null) {
                return;
            }
            TakeoutServer.FoodSpecificationsList specifications = new TakeoutServer.FoodSpecificationsList();
            specifications.specificationsId = spec.getId();
            specifications.specificationsKey = selected.getName();
            foodIdList.foodSpecificationsList.add(specifications);
        }
        TakeoutServer.AalculatedAmount aalculatedAmount = new TakeoutServer.AalculatedAmount();
        aalculatedAmount.takeoutId = id;
        aalculatedAmount.foodIdList = new ArrayList<>();
        aalculatedAmount.foodIdList.add(foodIdList);
        // Each option change starts its own subscription, and each response rewrites the button
        // label with that response's payMoney.
        addSubscription(TakeoutServer.Builder.getServer()
                .calculatedAmount(aalculatedAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CalculatedAmountBean>() {
                    @Override
                    public void handleSuccess(CalculatedAmountBean bean) {
                        tvOk.setText("加入购物车  ￥" + bean.getPayMoney());
                    }
                }));
    }

    /**
     * 加入购物车，成功后数量加一并通知购物车刷新（8）
     */
    private void addCart(TakeoutFoodInfoListBean food, List<TakeoutServer.SpecificationsContentToClass> contents, Dialog dialog) {
        // One detail entry holds the food id and its specification contents, which is an empty
        // list for foods without specifications; it is wrapped with the shop id.
        TakeoutServer.AddShoppingCartDetailsDtoList details = new TakeoutServer.AddShoppingCartDetailsDtoList();
        details.foodId = food.getFoodId();
        details.specificationsContentList = contents;
        TakeoutServer.AddShoppingCart addShoppingCart = new TakeoutServer.AddShoppingCart();
        addShoppingCart.takeoutId = id;
        addShoppingCart.addShoppingCartDetailsDtoList = new ArrayList<>();
        addShoppingCart.addShoppingCartDetailsDtoList.add(details);
        addSubscription(TakeoutServer.Builder.getServer()
                .addShoppingCart(addShoppingCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        // The dialog is null on the direct path from the goods list.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The local count goes up by one instead of being reloaded, and the whole
                        // goods list is redrawn to show it. Code 8 is then posted for the cart.
                        food.setShoppingCartNumber(food.getShoppingCartNumber() + 1);
                        goodsAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(8);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding from onCreateView and the registration from onActivityCreated, so no
        // event reaches a fragment whose views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
