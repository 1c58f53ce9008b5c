/*
 * Shows a paged list of government learning items with pull-to-refresh and load-more. The view is
 * bound in onCreateView, then onActivityCreated reads the showBack argument, sets the adapter and
 * wires listeners in that order, because initEvent uses the adapter created in initData. Every
 * load goes through loadIndex, which requests page `page` with size 10 and, on success, advances
 * page and appends the rows, so page names the next page to fetch. Refresh resets page to 1 and
 * empties the adapter before loading again.
 */
package com.pridelia.smart.core.ui.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.adapter.zh_home.DangZhengStudyAdapter;
import com.pridelia.smart.core.bean.study.GovernmentLearningBean;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.GovernmentLearningServer;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 党政工作||学习
 */
public class StudyFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    Unbinder unbinder;
    /**
     * Next page number to request; starts at 1 and grows by one after each successful load, so a
     * value above 1 means at least one page has been appended.
     */
    private int page = 1;
    private DangZhengStudyAdapter dangZhengStudyAdapter = null;
    private boolean showBack = false;

    /**
     * Stores the flag in the arguments bundle so it survives fragment recreation; initView reads
     * it back, and for example newInstance(true) makes initData show the back arrow.
     */
    public static StudyFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, but only loads while nothing has been loaded yet (page 1).
        // Later pages are loaded through load-more.
        if (page == 1) {
            loadIndex();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_study;
    }

    private void initView() {
        //这里适配状态栏高度
        StatusBarUtils.setPaddingHeight(llTop);

        // With no arguments showBack stays false, so the back arrow is hidden.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack");
        }

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        if (showBack) {
            ivBack2.setVisibility(View.VISIBLE);
        } else {
            ivBack2.setVisibility(View.GONE);
        }
        dangZhengStudyAdapter = new DangZhengStudyAdapter();
        listContent.setAdapter(dangZhengStudyAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page must be reset before loadIndex reads it, and clearing the adapter first
                // keeps the fresh page 1 rows from being appended after the old ones.
                page = 1;
                dangZhengStudyAdapter.getData().clear();
                dangZhengStudyAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });

        ivBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting activity as a whole rather than removing just this fragment.
                getActivity().finish();
            }
        });

        dangZhengStudyAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                // Builds the detail URL from the host and the tapped item's id, so id 42 gives
                // host + "/api/school/schoolPartyGovernmentLearningPage/getContent/42.html", and
                // opens it titled as learning details.
                WebToolsActivity.startWebActivity(mContext, "学习详情", HttpUtils.getInstance().host() + "/api/school/schoolPartyGovernmentLearningPage/getContent/" + dangZhengStudyAdapter.getItem(position).getId() + ".html");
            }
        });
    }

    /**
     * 党政工作学习列表
     */
    private void loadIndex() {
        // The subscription is handed to the base class through addSubscription; the request runs
        // on the IO scheduler and the result arrives on the main thread, where changing the
        // adapter is allowed.
        addSubscription(
                GovernmentLearningServer.Builder.getServer().governmentLearningList(
                        page,
                        10
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseRowsSubscriber<GovernmentLearningBean>(refresh, mContext) {
                            @Override
                            public void handleSuccess(List<GovernmentLearningBean> result) {
                                // Incremented only in the success path, so a failed request leaves
                                // page unchanged and the next load-more asks for the same page
                                // again.
                                page++;
                                dangZhengStudyAdapter.addData(result);
                            }
                        })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; a second unbind on the same binding
        // throws, as the binding class shows.
        unbinder.unbind();
    }
}
