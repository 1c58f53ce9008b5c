/*
 * Runs a search screen that asks the takeout server for businesses or food matching a typed or
 * recalled term and lists the results. While the field is empty it shows saved search history
 * instead. A keyboard search action or a history tap sets goodsName, resets page to 1, clears the
 * result list and calls loadData. The four sort tabs set sort and restart from page 1, and the
 * refresh layout either reloads from page 1 or appends the next page. goodsName, sort, page and id
 * are shared state read by every request, and page advances only after a successful response.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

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
import com.pridelia.smart.core.adapter.home.SearchGoodsAdapter;
import com.pridelia.smart.core.bean.takeout.ShopGoodsBean;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.SearchHistoryBean;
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

public class SearchShopActivity extends BaseActivity {

    /**
     * Current search term; stays null until a search action or history tap, and loadData sends no
     * request while it is empty.
     */
    private String goodsName = null;
    private SearchHistoryAdapter searchAdapter = null;
    private SearchGoodsAdapter goodsAdapter = null;
    /**
     * Sort code sent with each request; it starts at "0", the same value the ll_zh tab sets, and
     * the tab cases set "0" to "3".
     */
    private String sort = "0";
    /**
     * Next page to request, counted from 1; reset to 1 before every fresh search and incremented
     * only in handleSuccess.
     */
    private int page = 1;
    /**
     * Read from the launching Intent and passed as the last argument of each search request.
     */
    private String id = "";

    /**
     * Puts id under the "id" extra, which initViews reads back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, SearchShopActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initViews, initData and initEvent because they use the bound
        // fields, and initEvent also needs the adapters that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
        setStatusBarLightMode(true);
        initViews();
        initData();
        initEvent();
    }

    /**
     * Receives clicks routed by the generated binding; iv_clear falls to the default branch, and
     * its listener is replaced anyway when initEvent sets its own on ivClear.
     */
    @OnClick({R.id.iv_back, R.id.ll_zh, R.id.ll_hp, R.id.ll_jl, R.id.ll_xl, R.id.iv_clear})
    public void onViewClicked(View view) {
        // Returns without acting when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tab case sets its sort code, colours its own label color2ba3ff and the other
            // three color8f9497, empties the list and reloads from page 1; for example ll_xl sends
            // sort "1" with page 1.
            case R.id.ll_zh:
                sort = "0";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                goodsAdapter.getData().clear();
                loadData();
                break;
            case R.id.ll_xl:
                sort = "1";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color8f9497));
                tvXl.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                goodsAdapter.getData().clear();
                loadData();
                break;
            case R.id.ll_jl:
                sort = "2";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color8f9497));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                goodsAdapter.getData().clear();
                loadData();
                break;
            case R.id.ll_hp:
                sort = "3";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color8f9497));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color2ba3ff));
                goodsAdapter.getData().clear();
                loadData();
                break;
            default:
                break;
        }
    }


    private void initViews() {
        StatusBarUtils.setStatusHeight(lySearch);
        // getStringExtra returns null when the Intent has no "id" extra, and the value is passed
        // to the request as it is.
        id = getIntent().getStringExtra("id");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        // History entries flow left to right and wrap onto new rows.
        FlexboxLayoutManager fbm = new FlexboxLayoutManager(mContext);
        fbm.setFlexWrap(FlexWrap.WRAP);
        fbm.setFlexDirection(FlexDirection.ROW);
        tflHistory.setLayoutManager(fbm);
        searchAdapter = new SearchHistoryAdapter();
        tflHistory.setAdapter(searchAdapter);
        // Every history read, save and clear in this activity uses the SearchGoodsActivity.class
        // key, not this class.
        searchAdapter.addData(SearchHistoryUtils.getInstance()
                .searchs(SearchGoodsActivity.class));
        goodsAdapter = new SearchGoodsAdapter();
        listContent.setAdapter(goodsAdapter);
    }

    private void initEvent() {
        // Load-more uses the current page, which is the one after the last successful load;
        // refresh starts over at page 1 with an emptied list.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                goodsAdapter.getData().clear();
                loadData();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping tvSearch closes the screen; loadData hides tvSearch once a search runs.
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

        goodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // business type "1" is a shop, anything else a supermarket
                if (goodsAdapter.getItem(position).getBusinessType().equals("1")) {
                    ShopInfoActivity.start(mContext, goodsAdapter.getItem(position).getBusinessId());
                } else {
                    SupermarketInfoActivity.start(mContext, goodsAdapter.getItem(position).getBusinessId());
                }
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only the empty case is handled; typing does not search until the keyboard search
                // action. The history list is cleared and notified before addData so the reloaded
                // entries are not appended after the old ones.
                if (TextViewUtils.isEmpty(etSearch)) {
                    // INVISIBLE keeps the results area's space in the layout, unlike GONE used for
                    // the history in loadData.
                    lyContainer.setVisibility(View.INVISIBLE);
                    lySearchHistory.setVisibility(View.VISIBLE);
                    searchAdapter.getData().clear();
                    searchAdapter.notifyDataSetChanged();
                    searchAdapter.addData(SearchHistoryUtils.getInstance()
                            .searchs(SearchGoodsActivity.class));
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Steps run in order: capture the term, empty the list, reset page, hide the
                // keyboard, save the term to history, then request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goodsName = TextViewUtils.getText(etSearch);
                    goodsAdapter.getData().clear();
                    page = 1;
                    // The cast requires mContext to be an Activity instance.
                    RxKeyboardTool.hideSoftInput((Activity) mContext);
                    SearchHistoryUtils.getInstance()
                            .saveSearch(SearchGoodsActivity.class, goodsName);
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the platform may still apply
                // its default handling.
                return false;
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNewData replaces the adapter's list with the emptied history rather than
                // appending to it.
                SearchHistoryUtils.getInstance().clearHistory(SearchGoodsActivity.class);
                searchAdapter.setNewData(SearchHistoryUtils
                        .getInstance().searchs(SearchGoodsActivity.class));
            }
        });
        searchAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // setText fires afterTextChanged, but the term is non-empty so the watcher leaves
                // the history alone; this path does not save the term again.
                goodsName = searchAdapter.getItem(position).getSearchStr();
                etSearch.setText(goodsName);
                goodsAdapter.getData().clear();
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Notifies first so a list the caller just emptied is redrawn even when the early return
        // below sends no request, as when a sort tab is chosen before any search.
        if (page == 1) {
            goodsAdapter.notifyDataSetChanged();
        }
        if (TextUtils.isEmpty(goodsName)) {
            return;
        }
        // Once a request goes out, the history and tvSearch are hidden and the results area is
        // shown.
        lySearchHistory.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        lyContainer.setVisibility(View.VISIBLE);
        // Requests 10 rows of the current page, sending latLng[1] as the first argument and
        // latLng[0] as the second; the call runs on the io scheduler and its result is delivered
        // on the main thread.
        addSubscription(
                TakeoutServer.Builder.getServer().searchBusinessOrFood(
                        String.valueOf(LocalUtils.latLng[1]), String.valueOf(LocalUtils.latLng[0]),
                        goodsName,sort, page, 10,id
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseRowsSubscriber<ShopGoodsBean>(refresh) {
                            @Override
                            public void handleSuccess(List<ShopGoodsBean> data) {
                                // Appends the rows, then advances page; after page 1 returns, page
                                // becomes 2 for the next load-more.
                                goodsAdapter.addData(data);
                                page++;
                            }

                            @Override
                            public void handleFail(String s) {
                                super.handleFail(s);
                                // page is not advanced on failure, so the next load-more asks for
                                // the same page again; the notify redraws whatever the list holds.
                                goodsAdapter.notifyDataSetChanged();
                            }
                        })
        );
    }
}
