/*
 * Lets the user pick an address from AMap POI search results and returns it to the calling
 * activity. On creation it takes one location fix and uses the fix's city and AOI name for the
 * first search. Each edit of the keyword box, or a pull to refresh, clears the list and searches
 * again from page 0, while load-more asks for the next page of the same query. Results arrive in
 * onPoiSearched, which appends them to the adapter only if they belong to the current query.
 * Tapping an item sends its title and coordinates back as the result and closes the screen.
 */
package com.pridelia.smart.core.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.me.SelAddressAdapter;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

public class SearchAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {


    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * The same number, 257, is used here as the request code and later as the result code when an
     * item is picked.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, SearchAddressActivity.class);
        context.startActivityForResult(starter, 257);
    }

    private SelAddressAdapter selAddressAdapter;
    /**
     * Set by the first location fix and by every edit; doSearchQuery reads it when building a
     * query.
     */
    private String keyWord = "";// 要输入的poi搜索关键字
    /**
     * Last accepted response, which nextPage uses for the page count; it stays null until the
     * first matching result arrives.
     */
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Null until the location fix arrives, and never cleared after that.
     */
    private String city;

    private LocalUtils localUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        ButterKnife.bind(this);
        // Location starts before the views are set up, but its callback fires later, so the
        // adapter exists by the time results come back.
        getLocal();
        setTitle("选择地址");
        initViews();
        initEvent();
    }

    @Override
    public void onDestroy() {
        if (localUtils != null) {
            // Stops updates so the listener, which holds this activity, is not called after
            // destroy.
            localUtils.stopLocation();
        }
        super.onDestroy();
    }

    private void getLocal() {

        localUtils = LocalUtils.newInstance(mContext);
        localUtils.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Failed fixes are ignored, and locating continues until one succeeds or the
                // activity is destroyed.
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {

                    city = amapLocation.getCity();
                    // The AOI name of the fix becomes the first keyword; the keyword box itself is
                    // left unchanged.
                    keyWord = amapLocation.getAoiName();
                    doSearchQuery();
                    localUtils.stopLocation();
                }

            }
        });
        localUtils.startLocation();
    }

    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(SearchAddressActivity.this));
        selAddressAdapter = new SelAddressAdapter();
        listContent.setAdapter(selAddressAdapter);
    }

    private void initEvent() {

        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the list before a new page-0 search, because onPoiSearched
                // appends rather than replaces.
                selAddressAdapter.getData().clear();
                selAddressAdapter.notifyDataSetChanged();
                doSearchQuery();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nextPage();

            }
        });


        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke starts a fresh search; responses to earlier keystrokes are
                // discarded in onPoiSearched because their query no longer equals the current one.
                keyWord = TextViewUtils.getText(etKeyword);
                selAddressAdapter.getData().clear();
                selAddressAdapter.notifyDataSetChanged();
                doSearchQuery();
            }
        });
        selAddressAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PoiItem poi = selAddressAdapter.getItem(position);
                Intent intent = new Intent();
                // Coordinates travel as strings built by concatenation; for example, a latitude of
                // 30.5 arrives as the extra "30.5".
                intent.putExtra("address", poi.getTitle());
                intent.putExtra("latitude", poi.getLatLonPoint().getLatitude() + "");
                intent.putExtra("longitude", poi.getLatLonPoint().getLongitude() + "");
                setResult(257, intent);
                SearchAddressActivity.this.finish();
            }
        });
    }

    /**
     * 下一页
     */
    public void nextPage() {
        // Before any accepted result there is nothing to page, so the loading indicator is simply
        // closed.
        if (query != null && poiSearch != null && poiResult != null) {
            // Pages are numbered from 0, so with a page count of 3 the last page is 2: at
            // currentPage 1 the test 2 > 1 loads page 2, and at currentPage 2 it fails and shows
            // the no-more toast.
            if (poiResult.getPageCount() - 1 > currentPage) {
                currentPage++;
                query.setPageNum(currentPage);// 设置查后一页
                // The same Query object is reused with a new page number, so its response still
                // passes the equals check in onPoiSearched.
                poiSearch.searchPOIAsyn();
            } else {
                ToastUtils.showShortSafe("没有更多");
                refrensh.finishLoadMore();
            }
        } else {
            refrensh.finishLoadMore();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        currentPage = 0;
        // Each call replaces query and poiSearch, so results are matched only against the newest
        // search.
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // Restricts matches to the located city instead of searching nationwide.
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Any code other than 1000 is treated as a failure: a toast is shown and the code is
        // logged.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A response to a superseded query is dropped silently, though the refresh
                // indicators below are still closed.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                    if (poiItems.size() > 0) {
                        showSuggestCity(poiItems);
                    } else {
                        ToastUtils.showShortSafe("暂无数据");
                    }
                }
            } else {
                ToastUtils.showShortSafe("暂无数据");
            }
        } else {
            ToastUtils.showShortSafe("暂无数据");
            LogUtils.e(rcode + "");
        }
        // Both indicators are closed whatever the outcome, since the callback cannot tell whether
        // a refresh or a load-more started it.
        refrensh.finishRefresh();
        refrensh.finishLoadMore();
        selAddressAdapter.notifyDataSetChanged();
    }

    private void showSuggestCity(List<PoiItem> poiItems) {

        refrensh.setVisibility(View.VISIBLE);
        // addData appends, so successive pages accumulate; callers that start a new search clear
        // the data first.
        selAddressAdapter.addData(poiItems);
        selAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
