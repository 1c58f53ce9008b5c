/*
 * Searches nearby supermarkets by a typed or remembered query and shows the results a page at a
 * time. Submitting from the keyboard or tapping a history entry sets goodsName, resets page to 1
 * and calls loadData. loadData hides the history panel and appends each returned page to
 * searchSupermarketAdapter. The four sort tabs and pull-to-refresh also go back to page 1 before
 * reloading, while load-more reuses the current page counter. History entries are stored and read
 * with this class as key, clearing the search box shows them again, and the id passed to start is
 * sent with every search.
 */
package com.pridelia.smart.core.ui.home.supermarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.campus.SearchHistoryAdapter;
import com.pridelia.smart.core.adapter.supermarket.SearchSupermarketAdapter;
import com.pridelia.smart.core.bean.supermarket.SupermarketListBean;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.utils.SearchHistoryUtils;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchSupermarketActivity extends BaseActivity {



    @BindView(R.id.iv_back1)
    ImageView ivBack;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ly_search)
    LinearLayout lySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tfl_history)
    RecyclerView tflHistory;
    @BindView(R.id.ly_search_history)
    LinearLayout lySearchHistory;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.ly_container)
    LinearLayout lyContainer;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Query of the last submitted search; it stays null until one is made, and loadData does
     * nothing while it is null or empty, so sort tabs and refresh have no effect before the first
     * search.
     */
    private String goodsName = null;
    private SearchHistoryAdapter searchAdapter = null;
    private SearchSupermarketAdapter searchSupermarketAdapter = null;

    /**
     * Sort code sent with each request, set to "0" through "3" by the four tabs in onViewClicked;
     * a new search does not reset it, so a fresh query keeps the last chosen order.
     */
    private String sort = "0";
    /**
     * Next 1-based page to request. Every path that clears the list also sets this to 1, and only
     * a successful response advances it; e.g. a search fetches page 1, success sets 2, load-more
     * fetches 2 and success sets 3.
     */
    private int page = 1;
    /**
     * Id sent with each search; initViews overwrites it from the "id" extra, which is null if the
     * activity was started without that extra.
     */
    private String id = "";

    /**
     * Launches this screen with the id under the "id" extra that initViews reads back.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, SearchSupermarketActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        // Binding must come before the init steps because each of them uses bound views, and
        // initData must run before initEvent, which attaches listeners to the two adapters that
        // initData creates.
        ButterKnife.bind(this);
        setStatusBarLightMode(true);
        initViews();
        initData();
        initEvent();
    }


    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.ll_zh, R.id.ll_xl, R.id.ll_jl, R.id.ll_hp})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // Each sort tab stores its code, restarts at page 1, gives its own label color2ba3ff and
        // the other three color8f9497, empties the result list and reloads.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zh:
                sort = "0";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                // Clearing and notifying before loadData removes rows of the old order from the
                // screen, and the new pages then append to an empty list.
                searchSupermarketAdapter.getData().clear();
                searchSupermarketAdapter.notifyDataSetChanged();
                loadData();
                break;
            case R.id.ll_xl:
                sort = "1";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color8f9497));
                tvXl.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                searchSupermarketAdapter.getData().clear();
                searchSupermarketAdapter.notifyDataSetChanged();
                loadData();
                break;
            case R.id.ll_jl:
                sort = "2";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color8f9497));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                searchSupermarketAdapter.getData().clear();
                searchSupermarketAdapter.notifyDataSetChanged();
                loadData();
                break;
            case R.id.ll_hp:
                sort = "3";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color8f9497));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color2ba3ff));
                searchSupermarketAdapter.getData().clear();
                searchSupermarketAdapter.notifyDataSetChanged();
                loadData();
                break;
        }
    }

    private void initViews() {
        StatusBarUtils.setStatusHeight(lySearch);
        id = getIntent().getStringExtra("id");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        // History chips wrap across rows in a Flexbox layout, and the list starts with the
        // searches saved under this class.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        tflHistory.setLayoutManager(layoutManager);
        searchAdapter = new SearchHistoryAdapter();
        tflHistory.setAdapter(searchAdapter);
        searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchSupermarketActivity.class));

        searchSupermarketAdapter = new SearchSupermarketAdapter();
        listContent.setAdapter(searchSupermarketAdapter);
    }

    private void initEvent() {
        // Refresh restarts from page 1 with an empty list; load-more fetches whatever page holds,
        // which the last successful load already advanced.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                searchSupermarketAdapter.getData().clear();
                searchSupermarketAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search label closes the screen like the back icon; loadData hides it once results
        // are shown.
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the tapped supermarket's detail screen by its business id.
        searchSupermarketAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SupermarketInfoActivity.start(mContext, searchSupermarketAdapter.getItem(position).getBusinessId());
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only an empty box triggers this: results are hidden (INVISIBLE keeps their
                // space) and the history list is rebuilt from storage so searches saved since the
                // last display appear; typing alone never starts a search.
                if (TextViewUtils.isEmpty(etSearch)) {
                    lyContainer.setVisibility(View.INVISIBLE);
                    lySearchHistory.setVisibility(View.VISIBLE);
                    searchAdapter.getData().clear();
                    searchAdapter.notifyDataSetChanged();
                    searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchSupermarketActivity.class));
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action submits; the query is handed to saveSearch
                // before loadData, which itself ignores an empty query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goodsName = TextViewUtils.getText(etSearch);
                    searchSupermarketAdapter.getData().clear();
                    searchSupermarketAdapter.notifyDataSetChanged();
                    page = 1;
                    RxKeyboardTool.hideSoftInput((Activity) mContext);
                    SearchHistoryUtils.getInstance().saveSearch(SearchSupermarketActivity.class, goodsName);

                    loadData();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // This is set after ButterKnife.bind, so it replaces the click listener the binding put on
        // the same view; tapping erases the history stored for this class and shows the reloaded
        // list.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryUtils.getInstance().clearHistory(SearchSupermarketActivity.class);
                searchAdapter.setNewData(SearchHistoryUtils.getInstance().searchs(SearchSupermarketActivity.class));
            }
        });
        searchAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Replays a history entry: setting the text fires afterTextChanged, which does
                // nothing for non-empty text, and the search runs at page 1 without being saved
                // again.
                goodsName = searchAdapter.getItem(position).getSearchStr();
                etSearch.setText(goodsName);
                searchSupermarketAdapter.getData().clear();
                searchSupermarketAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });

    }






    private void loadData() {
        // Without a query there is nothing to send, and the panels stay as they are.
        if (TextUtils.isEmpty(goodsName)) return;
        // Switches from the history view to the results view before the request starts.
        lySearchHistory.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        lyContainer.setVisibility(View.VISIBLE);
        // Requests 10 rows per page, passing elements 1 and 0 of LocalUtils.latLng in that order,
        // then the query, sort, page and id; the work runs on the io scheduler and results arrive
        // on the main thread.
        addSubscription(SupermarketServer.Builder.getServer().
                searchNearbySupermarket(String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]), goodsName, sort, page, 10, id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new BaseRowsSubscriber<SupermarketListBean>(refresh) {
                    @Override
                    public void handleSuccess(List<SupermarketListBean> rows) {
                        // Rows are appended, so any caller starting over at page 1 must clear the
                        // adapter first, as every caller here does.
                        searchSupermarketAdapter.addData(rows);
                        // next load-more request fetches the following page
                        page++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Nothing is added and page is left unchanged, so the next load-more asks
                        // for the same page again.
                        searchSupermarketAdapter.notifyDataSetChanged();
                    }
                }));
    }

}
