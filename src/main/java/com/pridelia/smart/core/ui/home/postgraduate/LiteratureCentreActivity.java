/*
 * Shows a paged, searchable list of exam literature. loadIndex sends the text currently in
 * etContent, the page field and a page size of 10 to examLiterature, and each successful response
 * appends its rows and advances page. The search key, pull-to-refresh and the cancel button all
 * set page back to 1, clear the list and reload. Load-more only requests the next page. Tapping a
 * row opens a web page whose address is built from the server host and the row's id.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.postgraduate.LiteratureCentreAdapter;
import com.pridelia.smart.core.bean.school.ExamLiteratureBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiteratureCentreActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_xiangguan)
    TextView tvXiangguan;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private LiteratureCentreAdapter literatureCentreAdapter = null;
    /**
     * One-based page of the next request; it advances only in handleSuccess. After pages 1 and 2
     * have loaded it holds 3, the page that load-more asks for next.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_literature_entre);
        ButterKnife.bind(this);
        // Order matters: the views must be bound before initView, the adapter must exist before
        // initEvent attaches listeners to it, and loadIndex adds rows to that adapter.
        initView();
        initData();
        initEvent();
        loadIndex();

    }

    private void initView() {
        setTitle("文献中心");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void initData() {
        literatureCentreAdapter = new LiteratureCentreAdapter();
        listContent.setAdapter(literatureCentreAdapter);


    }

    private void initEvent() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a new search; the list is emptied first, so
                // results from the previous keyword are not mixed with the new ones.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    literatureCentreAdapter.getData().clear();
                    literatureCentreAdapter.notifyDataSetChanged();
                    loadIndex();
                }
                // Returning false leaves the editor action unconsumed, so the default handling of
                // the action still happens.
                return false;
            }
        });


        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests page, which is already one past the last page loaded.
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as a new search, but keeps the current keyword.
                page = 1;
                literatureCentreAdapter.getData().clear();
                literatureCentreAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the keyword and reloads page 1 with an empty search. handleSuccess then
                // hides tvCancel and tvXiangguan again, because the field is empty by then.
                tvCancel.setVisibility(View.GONE);
                page = 1;
                literatureCentreAdapter.getData().clear();
                literatureCentreAdapter.notifyDataSetChanged();
                etContent.setText("");
                loadIndex();
            }
        });

        literatureCentreAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, an id of 42 gives the host followed by
                // /api/school/schoolPostgraduateExamLiteraturePage/getContent/42.html. The row's
                // title becomes the page title.
                String url = HttpUtils.getInstance().host() + "/api/school/schoolPostgraduateExamLiteraturePage/getContent/" + literatureCentreAdapter.getItem(position).getId() + ".html";
                LogUtils.e(url);
                WebToolsActivity.startWebActivity(mContext, literatureCentreAdapter.getItem(position).getTitle(), url);
            }
        });

    }

    private void loadIndex() {
        // The keyword is read each time a request is built. If the text is edited without pressing
        // search, the next load-more sends the new text together with the old page number.
        addSubscription(SchoolServer.Builder.getServer().examLiterature(TextViewUtils.getText(etContent), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ExamLiteratureBean>(refresh) {
                    @Override
                    public void handleSuccess(List<ExamLiteratureBean> data) {
                        // Visibility follows whether the field is empty when the response arrives,
                        // not when the request was sent.
                        if (!TextViewUtils.isEmpty(etContent)) {
                            tvCancel.setVisibility(View.VISIBLE);
                            tvXiangguan.setVisibility(View.VISIBLE);
                        } else {
                            tvCancel.setVisibility(View.GONE);
                            tvXiangguan.setVisibility(View.GONE);
                        }
                        // Advances even when data is empty, so an empty page still moves the
                        // counter forward.
                        page++;
                        literatureCentreAdapter.addData(data);
                    }
                }));
    }


}
