/*
 * Shows the exam-notice categories returned by literatureShowList and opens NeedKnowActivity for
 * the category that is tapped. onCreate binds the list, creates the adapter, registers the click
 * handler and starts one request. The subscriber appends the rows to the adapter, whose items the
 * click handler later reads by position.
 */
package com.pridelia.smart.core.ui.home.postgraduate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.postgraduate.NeedKnowFlAdapter;
import com.pridelia.smart.core.bean.school.ExamNoticeLiteratureBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NeedKnowFlActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private NeedKnowFlAdapter needKnowAdapter = null;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_know_fl);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadIndex();


    }

    private void initView() {
        setTitle("考研须知");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        needKnowAdapter = new NeedKnowFlAdapter();
        listContent.setAdapter(needKnowAdapter);
    }

    private void initEvent() {
        needKnowAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item's id becomes the category id that NeedKnowActivity sends to examNotice,
                // and the item's title becomes that screen's title.
                NeedKnowActivity.start(mContext, needKnowAdapter.getItem(position).getId(), needKnowAdapter.getItem(position).getTitle());
            }
        });
    }

    /**
     * 考研须知
     */
    private void loadIndex() {
        // One request with no paging arguments. No refresh or load-more listener is registered, so
        // the list is loaded only once, from onCreate.
        addSubscription(SchoolServer.Builder.getServer().literatureShowList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<ExamNoticeLiteratureBean>() {
                    @Override
                    public void handleSuccess(List<ExamNoticeLiteratureBean> data) {

                        page++;
                        needKnowAdapter.addData(data);
                    }
                }));
    }
}
