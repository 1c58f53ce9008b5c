/*
 * Shows a paged, searchable list of found items. onCreate binds the views, installs the adapter
 * and listeners, then loads the first page. Pull-to-refresh and the keyboard's search action both
 * reset page to 1, empty the adapter and reload, while load-more fetches the next page. Each
 * request sends the current search text, the page number and a page size of 10. The shared page
 * counter advances only when a response succeeds.
 */
package com.pridelia.smart.core.ui.lost_article;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.zh_home.LostAndfoundAdapter;
import com.pridelia.smart.core.bean.school.FoundListBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.TextViewUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LostAndFoundActivity extends BaseActivity {

    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.cv_search)
    LinearLayout cvSearch;
    @BindView(R.id.ll_no_list)
    LinearLayout llNoList;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private LostAndfoundAdapter lostAndfoundAdapter;

    /**
     * One-based number of the next page to request, incremented only in handleSuccess.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_and_found);
        ButterKnife.bind(this);
        initview();
        initData();
        initlistener();
        // Runs after initData so the adapter exists by the time the first page arrives.
        loadIndex();
    }

    private void initview() {
        setTitle("失物招领");

        // The empty-list placeholder starts hidden.
        llNoList.setVisibility(View.GONE);
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        lostAndfoundAdapter=new LostAndfoundAdapter();
        listContent.setAdapter(lostAndfoundAdapter);

    }

    private void initlistener() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and clearing the rows before loading keeps page 1 from being
                // appended after the old rows.
                page = 1;
                lostAndfoundAdapter.getData().clear();
                lostAndfoundAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });
        etFind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed. Any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard so it does not cover the reloaded results.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    page = 1;
                    lostAndfoundAdapter.getData().clear();
                    lostAndfoundAdapter.notifyDataSetChanged();
                    loadIndex();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadIndex(){
        // The search text is read when the request is built, so a load-more uses whatever is in
        // the box at that moment, not the text of the last search.
        addSubscription(SchoolServer.Builder.getServer().foundList(TextViewUtils.getText(etFind),page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<FoundListBean>(refresh,mContext) {
                    @Override
                    public void handleSuccess(List<FoundListBean> data) {
                        // Example: the first load asks for page 1, success makes page 2, and the
                        // next load-more asks for page 2. A failed request leaves page unchanged,
                        // so the same page is asked for again.
                        page++;
                        lostAndfoundAdapter.addData(data);
                    }
                }));
    }

}
