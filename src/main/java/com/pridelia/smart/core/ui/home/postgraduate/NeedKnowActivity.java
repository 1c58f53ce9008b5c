/*
 * Shows a paged list of exam notices for one category chosen elsewhere. start puts the category id
 * and display name into the intent. initView reads them back and uses the name as the title.
 * loadIndex sends the id, the page field and a page size of 10 to examNotice. Pull-to-refresh sets
 * page back to 1, clears the list and reloads; load-more requests the next page. page advances
 * only after a successful response.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.pridelia.smart.core.adapter.postgraduate.NeedKnowAdapter;
import com.pridelia.smart.core.bean.school.ExamNoticeBean;
import com.pridelia.smart.http.server.SchoolServer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NeedKnowActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private NeedKnowAdapter needKnowAdapter = null;
    private int page = 1;
    /**
     * The empty-string defaults are replaced in initView by getStringExtra, which returns null
     * when the extra is missing. Launching without start can therefore leave id and name null.
     */
    private String id = "";
    private String name = "";


    /**
     * The keys "id" and "name" must match the ones read back in initView.
     */
    public static void start(Context context, String ids, String names) {
        Intent intent = new Intent(context, NeedKnowActivity.class);
        intent.putExtra("id", ids);
        intent.putExtra("name", names);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_know);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Runs after initView, because the request needs the id read from the intent.
        loadIndex();

    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The page title comes from the caller, for example a category title passed in from
        // NeedKnowFlActivity.
        setTitle(name);

    }

    private void initData() {
        needKnowAdapter = new NeedKnowAdapter();
        listContent.setAdapter(needKnowAdapter);
    }

    private void initEvent() {

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging and empties the list before reloading page 1, so refreshed rows
                // are not appended to the old ones.
                page = 1;
                needKnowAdapter.getData().clear();
                needKnowAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });

    }

    /**
     * 考研须知
     */
    private void loadIndex() {
        // The category id is sent with every page request. Page size is fixed at 10, and page
        // starts at 1 from the field initialiser.
        addSubscription(SchoolServer.Builder.getServer().examNotice(id, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ExamNoticeBean>(refresh) {
                    @Override
                    public void handleSuccess(List<ExamNoticeBean> data) {

                        // Advances even for an empty response, so the next load-more asks for the
                        // page after it.
                        page++;
                        needKnowAdapter.addData(data);
                    }
                }));
    }
}
