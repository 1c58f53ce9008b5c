/*
 * Lists the businesses the user has collected and lets a row be removed through a swipe-out delete
 * button. onCreate binds views, installs a right-side swipe menu and its click listener, creates
 * the adapter, then loads the collection once from TakeoutServer. A delete tap sends the row's
 * collection id and business type to SchoolServer. The row leaves the adapter only after that call
 * succeeds. Both requests run on the IO scheduler and deliver results on the main thread.
 */
package com.pridelia.smart.core.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.me.CollectionShopAdapter;
import com.pridelia.smart.core.bean.school.SchoolHeadlinesBean;
import com.pridelia.smart.core.bean.takeout.CollectionBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.TakeoutServer;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionShopActivyty extends BaseActivity {

    @BindView(R.id.list_content)
    SwipeRecyclerView listContent;
    private CollectionShopAdapter collectionShopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_shop);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        myCollection();
    }

    private void initViews() {
        setTitle("收藏商家");
        listContent.setLayoutManager(new LinearLayoutManager(this));//设置布局
        // The creator and listener below are field initializers, which run when the object is
        // constructed, before onCreate. Both are therefore ready when these setters are called.
        listContent.setSwipeMenuCreator(swipeMenuCreator);//设置滑动菜单
        listContent.setOnItemMenuClickListener(mMenuItemClickListener);//设置点击事件
    }

    //滑动菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The delete button's width comes from the dp_80 dimension, converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionShopActivyty.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setTextSize(20)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu is filled; leftMenu stays empty, so rows offer no left-side
            // menu.
            rightMenu.addMenuItem(deleteItem);// 各自添加菜单
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before acting, so the row snaps back whether or not a delete
                // follows.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // -1: right-side menu
                if (direction == -1) {
                    delete(position);
                }
            }
        };

    private void initData() {
        collectionShopAdapter = new CollectionShopAdapter();
        listContent.setAdapter(collectionShopAdapter);
    }

    private void initEvent() {
    }

    // 获取收藏商家
    private void myCollection() {
        addSubscription(TakeoutServer.Builder.getServer()
                .myCollection(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjListSubscriber<CollectionBean>() {
                    @Override
                    public void handleSuccess(List<CollectionBean> collectionBeanList) {
                        // Rows are appended, not replaced. This runs once per onCreate, so the
                        // list starts empty.
                        collectionShopAdapter.addData(collectionBeanList);
                    }
                })
        );
    }

    // 删除商家
    private void delete(int position){
        // The row is read by position when the request is built and removed by its current position
        // only after the server succeeds. A failed request leaves the list unchanged.
        final CollectionBean item = collectionShopAdapter.getItem(position);
        addSubscription(SchoolServer.Builder
                .getServer()
                .deleteCollection(item.getCollectionId(), item.getBusinessType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SchoolHeadlinesBean>(mContext) {
                    @Override
                    public void handleSuccess(SchoolHeadlinesBean schoolHeadlinesBean) {
                        // indexOf matches with equals against the row captured when the request
                        // was built. If the list changed while the request was in flight, the row
                        // may now sit at a different index. A result of -1 means the row is no
                        // longer present, so nothing is removed.
                        int index = collectionShopAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            collectionShopAdapter.remove(index);
                        }
                    }
                })
        );
    }
}
