/*
 * Shows a postgraduate-exam screen with an image banner on top, a paged list of exam majors below,
 * and two shortcut views that open other screens. onCreate binds the views, builds the list
 * adapter and banner, installs the listeners, then starts the banner request and the first-page
 * request. Both requests run on the io scheduler and deliver on the main thread. The shared page
 * counter moves forward only on a successful list response. Pull-to-refresh resets it to 1 and
 * clears the list, while load-more asks for whatever page comes next. Tapping a major opens a web
 * page with its content.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.postgraduate.PostgraduateAdapter;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.school.ExamMajorBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.banner.ImageBannerUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.pridelia.smart.utils.click.PerfectItemClickListener;
import com.youth.banner.Banner;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考研驿站
 */
public class PostgraduateActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Created in initData and used by initEvent and the list request, so both of those must run
     * after initData.
     */
    private PostgraduateAdapter postgraduateAdapter = null;
    /**
     * Next page to request: starts at 1, grows by one per successful page and returns to 1 on
     * refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postgraduate);
        ButterKnife.bind(this);
        initView();
        initData();
        // initEvent must follow initData because it registers a listener on the adapter created
        // there.
        initEvent();
        loadBanner();
        loadIndex();
    }

    private void initView() {
        setTitle("考研驿站");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        postgraduateAdapter = new PostgraduateAdapter();
        listContent.setAdapter(postgraduateAdapter);
        ImageBannerUtils.ImageBanner(this, banner);
    }

    private void initEvent() {
        postgraduateAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail address is the HTTP host, then the content path, the item's id and
                // ".html"; for an id of 42 it ends in "/getContent/42.html". The item at the
                // tapped position also supplies the page title below.
                String url = HttpUtils.getInstance().host() + "/api/school/schoolPostgraduateExamMajorPage/getContent/" + postgraduateAdapter.getItem(position).getId() + ".html";
                LogUtils.e(url);
                WebToolsActivity.startWebActivity(mContext,postgraduateAdapter.getItem(position).getMajorName(), url);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page that the last successful response already advanced
                // to; a failed request leaves the counter unchanged, so the same page is asked for
                // again.
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting and clearing before the request makes the first page replace the old
                // rows instead of joining them.
                page = 1;
                postgraduateAdapter.getData().clear();
                postgraduateAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });
    }

    @OnClick({R.id.iv_kyxz, R.id.tv_wxzx})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // Each shortcut view id opens one screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_kyxz:
                toActivity(NeedKnowFlActivity.class);
                break;
            case R.id.tv_wxzx:
                toActivity(LiteratureCentreActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取轮播
     */
    private void loadBanner() {
        // The banner list is fetched once at startup and handed straight to the banner; nothing
        // here fetches it again.
        addSubscription(SchoolServer.Builder.getServer().examBanne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<AdBean>() {
                    @Override
                    public void handleSuccess(List<AdBean> list) {
                        banner.setDatas(list);
                    }
                }));
    }


    /**
     * 获取考研专业列表
     */
    private void loadIndex() {
        // Requests ten majors for the current page. Example: at start page is 1, so a success
        // appends up to ten rows and sets page to 2, and the next load-more asks for page 2.
        addSubscription(SchoolServer.Builder.getServer().examMajor(page, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ExamMajorBean>(refresh, mContext) {
                    @Override
                    public void handleSuccess(List<ExamMajorBean> bean) {
                        // Advanced before appending, so the counter always names the next page not
                        // yet added.
                        page++;
                        postgraduateAdapter.addData(bean);
                    }
                }));
    }
}
