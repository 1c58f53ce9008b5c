/*
 * A base for screens that show a paged list. The adapter class is taken from the subclass's
 * generic type argument and built by reflection with the item layout and a shared datas list.
 * initBaseViews wires the RecyclerView with an empty view, a divider and a linear layout manager.
 * initBaseEvent makes pull-to-refresh clear the list, reset page and reload, while load-more just
 * calls loadListData again. Because BaseActivity's initBaseViews is private, this one is a
 * separate method that subclasses must call themselves, after their layout is set and before
 * initBaseEvent.
 */
package com.pridelia.smart.base.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.recyclerview.Divider;
import com.pridelia.smart.R;
import com.pridelia.smart.utils.QuickAdapterUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<Adapter extends BaseQuickAdapter> extends BaseActivity {
    protected Adapter adapter=null;
    /**
     * Reset to 0 on refresh and never advanced in this class.
     */
    protected int page=0;
    private RecyclerView listContent;
    private SmartRefreshLayout refresh;
    /**
     * This is the same list instance the adapter was built with, so changing it and notifying the
     * adapter updates the screen.
     */
    protected List datas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
    protected abstract RecyclerView getListContent();
    protected abstract SmartRefreshLayout getRefresh();
    protected abstract int getItemLayout();
    protected abstract void loadListData();

    protected void initBaseViews(){
        refresh=getRefresh();
        listContent =getListContent();
        datas=new ArrayList();
        adapter=getNewInstance(getItemLayout(),datas);
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(this));
        // Draws a 3 px divider in bgDefaultColor between rows.
        listContent.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.bgDefaultColor)).height(3).build());
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }
    protected void initBaseEvent(){
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                datas.clear();
                // Notifies the adapter before reloading, so the old rows disappear while the first
                // page is fetched.
                adapter.notifyDataSetChanged();
                page=0;
                loadListData();
            }
        });
    }
    /**
     * Returns null after printing the stack trace if the reflective construction throws one of the
     * three caught exceptions.
     */
    public <T> T getNewInstance(int itemLayout,List datas){
        T t=null;
        try {
            // The generic superclass is a ParameterizedType only when the concrete activity
            // directly extends BaseListActivity with an adapter type, for example
            // BaseListActivity<OrderAdapter>.
            ParameterizedType parameterizedType =(ParameterizedType)  getClass().getGenericSuperclass();
            Class tClazz = (Class<T>)parameterizedType.getActualTypeArguments()[0];
            // Takes whichever constructor is declared first, so that constructor must accept an
            // int and a List for newInstance to succeed.
            Constructor tConstructor = tClazz.getDeclaredConstructors()[0];
            t = (T) tConstructor.newInstance(itemLayout,datas);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return t;
    }

}
