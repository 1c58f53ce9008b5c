/*
 * Searches goods by name and shows the matches in a paged list, with saved search history shown
 * while the search field is empty. A query comes either from the keyboard search action or from
 * tapping a history entry; both store it in goodsName, clear the list, reset page to 1 and call
 * loadData, which does nothing while goodsName is empty. The sort bar changes the sort code and
 * restarts from page 1 in the same way, and pull-to-refresh and load-more reuse the current query
 * and sort. Emptying the field hides the results and reloads the history from SearchHistoryUtils,
 * which is keyed by this class. The id passed to start goes with every search request.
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

public class SearchGoodsActivity extends BaseActivity {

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
     * Current query. It is null until the first search, and loadData returns at once while it is
     * null or empty.
     */
    private String goodsName = null;
    /**
     * 搜索历史适配器
     */
    private SearchHistoryAdapter searchAdapter = null;
    private SearchGoodsAdapter goodsAdapter = null;
    /**
     * Sort code sent with each request, from "0" to "3", set by the four sort buttons in
     * onViewClicked. "0" is the starting choice.
     */
    private String sort = "0";
    /**
     * Next page to request. It is reset to 1 whenever the query or sort changes and advanced after
     * each successful load.
     */
    private int page = 1;
    /**
     * Replaced in initViews by the "id" extra, which is null when the intent carries none.
     */
    private String id = "";

    /**
     * The id given here is read back in initViews and sent as the last argument of every search
     * request.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        setStatusBarLightMode(true);
        initViews();
        initData();
        initEvent();
    }


    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.ll_zh, R.id.ll_xl, R.id.ll_jl, R.id.ll_hp})
    public void onViewClicked(View view) {
        // Returns without acting when AntiShake.check reports true for this view id, so rapid
        // repeat taps do not start duplicate loads.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each sort case takes the same steps: set the sort code, reset page, give the tapped
            // label the highlight color and the other three the plain color, clear the list and
            // reload. For example, tapping ll_jl requests page 1 with sort "2" and highlights
            // tvJl.
            case R.id.ll_zh:
                sort = "0";
                page = 1;
                tvZh.setTextColor(getResources().getColor(R.color.color2ba3ff));
                tvXl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvJl.setTextColor(getResources().getColor(R.color.color8f9497));
                tvHp.setTextColor(getResources().getColor(R.color.color8f9497));
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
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
                goodsAdapter.notifyDataSetChanged();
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
                goodsAdapter.notifyDataSetChanged();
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
                goodsAdapter.notifyDataSetChanged();
                loadData();
                break;

            default:
        }
    }

    private void initViews() {
        StatusBarUtils.setStatusHeight(lySearch);
        id = getIntent().getStringExtra("id");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }


    private void initData() {
        FlexboxLayoutManager flexboxLayout = new FlexboxLayoutManager(mContext);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        tflHistory.setLayoutManager(flexboxLayout);
        searchAdapter = new SearchHistoryAdapter();
        tflHistory.setAdapter(searchAdapter);
        // Fills the history list with the entries saved under this class's key.
        searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
        goodsAdapter = new SearchGoodsAdapter();
        listContent.setAdapter(goodsAdapter);
    }


    /**
     * Must run after initData, because several of these listeners use goodsAdapter and
     * searchAdapter, which are created there.
     */
    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with an empty list; load-more keeps page, so the
                // next page is appended below the current rows.
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
                // businessType is compared as a string: "1" opens ShopInfoActivity, and any other
                // value opens SupermarketInfoActivity. Both get the item's business id.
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
                // Only an empty field changes anything here. The result area becomes INVISIBLE and
                // the history panel is shown again. The history is reloaded, so searches saved
                // since the screen opened appear.
                if (TextViewUtils.isEmpty(etSearch)) {
                    lyContainer.setVisibility(View.INVISIBLE);
                    lySearchHistory.setVisibility(View.VISIBLE);
                    searchAdapter.getData().clear();
                    searchAdapter.notifyDataSetChanged();
                    searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. The query is saved to history,
                // and the list is cleared and page reset before loadData, so results start again
                // from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goodsName = TextViewUtils.getText(etSearch);
                    goodsAdapter.getData().clear();
                    goodsAdapter.notifyDataSetChanged();
                    page = 1;
                    RxKeyboardTool.hideSoftInput((Activity) mContext);
                    SearchHistoryUtils.getInstance().saveSearch(SearchGoodsActivity.class, goodsName);
                    loadData();

                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // Setting this listener replaces the one the view binding attached to iv_clear, since a
        // view holds a single click listener.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryUtils.getInstance().clearHistory(SearchGoodsActivity.class);
                // setNewData puts the reloaded history list in place of the old entries.
                searchAdapter.setNewData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
            }
        });
        searchAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Filling the field with a non-empty entry leaves the text watcher above inactive,
                // so the results area is not hidden again.
                goodsName = searchAdapter.getItem(position).getSearchStr();
                etSearch.setText(goodsName);
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Refresh, load-more and sort taps made before any search stop here, and the history panel
        // stays in place.
        if (TextUtils.isEmpty(goodsName)) return;
        // Hides the history panel and tvSearch and shows the result container before the request
        // is sent.
        lySearchHistory.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        lyContainer.setVisibility(View.VISIBLE);
        // Sends element 1 then element 0 of LocalUtils.latLng, then the query, sort code, page, a
        // page size of 10 and the id from the intent. The request runs on the io scheduler, and
        // the subscriber's callbacks run on the main thread, which lets them change the adapter.
        addSubscription(TakeoutServer.Builder.getServer()
                .searchTakeoutOrFood(String.valueOf(LocalUtils.latLng[1]),String.valueOf(LocalUtils.latLng[0]), goodsName, sort, page, 10,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseRowsSubscriber<ShopGoodsBean>(refresh) {
                    @Override
                    public void handleSuccess(List<ShopGoodsBean> datas) {
                        // Only this callback advances page, so if a request ends without reaching
                        // it, the next load-more asks again for the same page.
                        page++;
                        goodsAdapter.addData(datas);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Redraws the list after the base failure handling has run.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
