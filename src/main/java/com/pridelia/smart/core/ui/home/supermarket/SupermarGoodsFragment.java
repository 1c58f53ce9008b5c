/*
 * Shows a store's goods in three linked lists: first-level categories, the second-level categories
 * of the selected first-level entry, and the goods of the selected second-level entry, all taken
 * from one tree fetched by the store id passed to newInstance. onActivityCreated registers with
 * EventBus and then runs initView, initData, initEvent and loadGoodsList in that order, because
 * each step uses the id, views or adapters set up by the step before. Clicks in the upper lists
 * refill the lower ones from the tree held by the first-level adapter. Plus and spec taps either
 * open ShopGoodsSpecDialog or call addCart, and both paths post Integer 8 after changing a count.
 * On EventBus, Integer 9 reloads the tree while keeping the current selection, and a
 * GoodsItemNumBean overwrites matching goods entries' cart counts.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.home.ClassificationAdapter;
import com.pridelia.smart.core.adapter.home.SupermarGoodsAdapter;
import com.pridelia.smart.core.adapter.home.SupermarOrderSortAdapter;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsInfoListBean;
import com.pridelia.smart.core.bean.takeout.GoodsItemNumBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.pridelia.smart.utils.dialog.ShopGoodsSpecDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
     *超市商品
     */
public class SupermarGoodsFragment extends BaseFragment {

    /**
     * 来店点Id
     */
    private String id;
    /**
     * 一级分类
     */
    private SupermarOrderSortAdapter supermarOrderSortAdapter = null;
    /**
     * 商品列表
     */
    private SupermarGoodsAdapter goodsAdapter = null;
    /**
     * 二级分类
     */
    private ClassificationAdapter classificationAdapter = null;
    /**
     * 一级分类列表
     */
    @BindView(R.id.list_sort)
    RecyclerView listSort;
    /**
     * 商品列表
     */
    @BindView(R.id.list_goods)
    RecyclerView listGoods;
    /**
     * 二级级分类
     */
    @BindView(R.id.list_classification)
    RecyclerView listClassification;
    /**
     * 默认页码
     */
    private int page = 1;

    /** 获取页面实例 */
    public static SupermarGoodsFragment newInstance(String ids) {
        // The store id travels in the arguments bundle under key "id", which initView reads back;
        // a fragment created without newInstance has no arguments for initView to read.
        Bundle bundle = new Bundle();
        bundle.putString("id", ids);
        SupermarGoodsFragment fragment = new SupermarGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onCreateView and released in onDestroyView; it holds the bindings of the three
     * RecyclerView fields.
     */
    Unbinder unbinder;

    @Override
    public int setContent() {

        // The layout must contain list_sort, list_goods and list_classification, since binding
        // looks each one up by id and fails if any is missing.
        return R.layout.fragment_supermar_goods;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, as soon as the root view exists, sets listSort, listGoods and
        // listClassification before onActivityCreated reaches initView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Order matters: initView sets id and the layout managers, and initData creates the
        // adapters that initEvent attaches listeners to and loadGoodsList fills; swapping these
        // steps would reach a null adapter or request with a null id.
        initView();
        initData();
        initEvent();
        loadGoodsList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * type 刷新商品列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshgoods(Integer type) {
        // Only the value 9 acts; every other Integer, including the 5 and 8 this fragment posts
        // itself, passes through unchanged.
        if (9 == type) {
            // All three lists are emptied first because loadGoods appends with addData; without
            // this the reload would duplicate every row. The selected positions are not reset,
            // which lets loadGoods restore them.
            supermarOrderSortAdapter.getData().clear();
            classificationAdapter.getData().clear();
            goodsAdapter.getData().clear();
            supermarOrderSortAdapter.notifyDataSetChanged();
            classificationAdapter.notifyDataSetChanged();
            goodsAdapter.notifyDataSetChanged();
            loadGoods();
        }

    }

    /**
     * Reloads while keeping the current first- and second-level selection. A selected position
     * that is out of range in the new response falls back to 0.
     */
    private void loadGoods() {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapters may be changed; the subscription is registered through addSubscription.
        addSubscription(SupermarketServer.Builder.getServer()
                .supermarketGoods(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<SupermarketGoodsBean>() {

                    @Override
                    public void handleSuccess(List<SupermarketGoodsBean> supermarketGoodsBean) {
                        supermarOrderSortAdapter.addData(supermarketGoodsBean);
                        if (supermarketGoodsBean.size() > 0) {
                            // With first-level selection 3 and a response of 2 entries, 3 >= 2
                            // resets it to 0; with 5 entries the selection 3 is kept. The
                            // second-level selection is checked the same way against the chosen
                            // entry's category list.
                            if (supermarOrderSortAdapter.getSelPosition() >= supermarketGoodsBean.size()) {
                                supermarOrderSortAdapter.setSelPosition(0);
                            }
                            // The second-level list is filled even when it is empty; goods are
                            // added only when the chosen first-level entry has at least one
                            // category, so an empty entry leaves the goods list blank.
                            classificationAdapter.addData(supermarketGoodsBean.get(supermarOrderSortAdapter.getSelPosition()).getCategoryInfoList());
                            if (supermarketGoodsBean.get(supermarOrderSortAdapter.getSelPosition()).getCategoryInfoList().size() > 0) {
                                if (classificationAdapter.getSelPosition() >= supermarketGoodsBean.get(supermarOrderSortAdapter.getSelPosition()).getCategoryInfoList().size()) {
                                    classificationAdapter.setSelPosition(0);
                                }
                                goodsAdapter.addData(supermarketGoodsBean.get(supermarOrderSortAdapter.getSelPosition()).getCategoryInfoList().get(classificationAdapter.getSelPosition()).getSupermarketGoodsInfoList());
                            }
                        }
                    }
                }));
    }

    /**
     * 商品数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void num(GoodsItemNumBean goodsItemNumBean) {
        LogUtils.e(goodsItemNumBean.getGoodsId());
        // Walks every goods entry in every category of every first-level entry held by the
        // first-level adapter and sets the cart count on each entry whose id equals the event's
        // id, so duplicate ids all get the new count. The event's goods id must be non-null,
        // because equals is called on it.
        for (int i = 0; i < supermarOrderSortAdapter.getData().size(); i++) {
            for (int i1 = 0; i1 < supermarOrderSortAdapter.getData().get(i).getCategoryInfoList().size(); i1++) {
                for (int i2 = 0; i2 <
                        supermarOrderSortAdapter.getData().get(i).getCategoryInfoList().get(i1).getSupermarketGoodsInfoList().size(); i2++) {
                    if (goodsItemNumBean.getGoodsId().equals(supermarOrderSortAdapter.getData().get(i).getCategoryInfoList().get(i1).getSupermarketGoodsInfoList().get(i2).getSupermarketGoodsId())) {
                        supermarOrderSortAdapter.getData().get(i).getCategoryInfoList().get(i1).getSupermarketGoodsInfoList().get(i2).setShoppingCartNumber(goodsItemNumBean.getGoodsNum());
                        // Runs once per match and redraws the goods list, so an updated entry that
                        // is on screen shows the new count.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        id = getArguments().getString("id");
        listSort.setLayoutManager(new LinearLayoutManager(mContext));
        listGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // A one-span grid laid out horizontally puts the second-level categories in a single
        // scrolling row.
        listClassification.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
    }

    private void initData() {
        supermarOrderSortAdapter = new SupermarOrderSortAdapter();
        listSort.setAdapter(supermarOrderSortAdapter);
        goodsAdapter = new SupermarGoodsAdapter();
        listGoods.setAdapter(goodsAdapter);
        classificationAdapter = new ClassificationAdapter();
        listClassification.setAdapter(classificationAdapter);
    }

    private void initEvent() {
        supermarOrderSortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selecting a first-level entry empties both lower lists and resets the
                // second-level selection to 0 before refilling. For example, a tap on an entry
                // with three categories shows those three and the goods of the first one, which
                // matches selection 0.
                supermarOrderSortAdapter.setSelPosition(position);
                supermarOrderSortAdapter.notifyDataSetChanged();
                classificationAdapter.getData().clear();
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                classificationAdapter.setSelPosition(0);
                classificationAdapter.notifyDataSetChanged();
                if (supermarOrderSortAdapter.getItem(position).getCategoryInfoList().size() > 0) {
                    classificationAdapter.addData(supermarOrderSortAdapter.getItem(position).getCategoryInfoList());
                    if (classificationAdapter.getItem(0).getSupermarketGoodsInfoList().size() > 0) {
                        goodsAdapter.addData(classificationAdapter.getItem(0).getSupermarketGoodsInfoList());
                    }
                }


            }
        });
        classificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the goods list is rebuilt; the first-level selection and the second-level
                // list stay as they are.
                classificationAdapter.setSelPosition(position);
                classificationAdapter.notifyDataSetChanged();
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                if (classificationAdapter.getItem(position).getSupermarketGoodsInfoList().size() > 0) {
                    goodsAdapter.addData(classificationAdapter.getItem(position).getSupermarketGoodsInfoList());
                }
            }
        });
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_jian:
                        // The minus button changes no count here; it only posts Integer 5, which
                        // refreshgoods ignores.
                        EventBus.getDefault().post(5);
                        break;
                    case R.id.goods_jia:
                    case R.id.tv_specs:
                        // Goods with a spec list open ShopGoodsSpecDialog with that list, the
                        // current cart count, the store id, the goods id and the getMinPayNumber
                        // value; goods without specs go straight to addCart.
                        if (goodsAdapter.getData().get(position).getSupermarketSpecificationsInfoList().size() > 0) {
                            new ShopGoodsSpecDialog(mContext, goodsAdapter.getItem(position).getSupermarketSpecificationsInfoList(),
                                    goodsAdapter.getData().get(position).getShoppingCartNumber(), id, goodsAdapter.getData().get(position).getSupermarketGoodsId(), goodsAdapter.getData().get(position).getMinPayNumber(), new ShopGoodsSpecDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, int count) {
                                    // The dialog's count replaces the stored count rather than
                                    // adding to it; the list is then redrawn and Integer 8 posted,
                                    // as addCart does on success.
                                    goodsAdapter.getData().get(position).setShoppingCartNumber(count);
                                    goodsAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(8);
                                }
                            }).show();
                        } else {
                            // The +1 is applied to the stored count only after the server
                            // accepts the request.
                            addCart(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on a goods row opens SupermarGoodsInfoActivity with that entry and the
                // store id.
                SupermarGoodsInfoActivity.start(mContext, goodsAdapter.getData().get(position), id);
            }
        });
    }

    /**
     * Initial load: unlike loadGoods, it ignores the adapters' selected positions and always shows
     * the first first-level entry's categories and the first category's goods.
     */
    private void loadGoodsList() {
        addSubscription(SupermarketServer.Builder.getServer()
                .supermarketGoods(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<SupermarketGoodsBean>() {

                    @Override
                    public void handleSuccess(List<SupermarketGoodsBean> supermarketGoodsBean) {
                        supermarOrderSortAdapter.addData(supermarketGoodsBean);
                        if (supermarketGoodsBean.size() > 0) {
                            classificationAdapter.addData(supermarketGoodsBean.get(0).getCategoryInfoList());
                            if (supermarketGoodsBean.get(0).getCategoryInfoList().size() > 0) {
                                goodsAdapter.addData(supermarketGoodsBean.get(0).getCategoryInfoList().get(0).getSupermarketGoodsInfoList());
                            }
                        }
                    }
                }));
    }

    private void addCart(int position) {
        // The entry is captured at tap time, so the success handler updates that object even if
        // the list has been refilled and position now points elsewhere.
        final SupermarketGoodsInfoListBean goods = goodsAdapter.getData().get(position);

        addSubscription(SupermarketServer.Builder.getServer()
                .addShoppingCart(addShopping(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        // The stored count of the added goods entry is raised by one; for
                        // example, 2 becomes 3.
                        goods.setShoppingCartNumber(goods.getShoppingCartNumber() + 1);
                        // handleSuccess is the only place here that changes the count, so the +1
                        // and the redraw happen only on a successful response.
                        goodsAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(8);
                    }
                }));
    }

    /**
     * 加入购物车
     *
     */
    private SupermarketServer.AddShoppingCartDto addShopping(int position) {
        // Builds a request for one line: the tapped goods id with an empty spec list, under the
        // store id. No quantity is set here.
        SupermarketServer.AddShoppingCartDto addShoppingCartDto = new SupermarketServer.AddShoppingCartDto();
        List<SupermarketServer.AddShoppingCartDetailsDtoList> addShoppingCartDetailsDtoLists = new ArrayList<>();
        SupermarketServer.AddShoppingCartDetailsDtoList addShoppingCartDetailsDtoList = new SupermarketServer.AddShoppingCartDetailsDtoList();
        ArrayList<SupermarketServer.SpecificationsContentToClass> specificationsContentToClasses = new ArrayList<>();
        addShoppingCartDetailsDtoList.goodsId = goodsAdapter.getItem(position).getSupermarketGoodsId();
        addShoppingCartDetailsDtoList.specificationsContentList = specificationsContentToClasses;
        addShoppingCartDetailsDtoLists.add(addShoppingCartDetailsDtoList);
        addShoppingCartDto.supermarketId = id;
        addShoppingCartDto.addShoppingCartDetailsDtoList = addShoppingCartDetailsDtoLists;
        return addShoppingCartDto;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops refreshgoods and num from firing while the fragment has no
        // views; onDestroy unregisters again.
        EventBus.getDefault().unregister(this);
    }

}
