/*
 * Lets the user pick a dormitory from a list sent by the server, and returns the choice to the
 * calling activity as a result. The caller launches it through start with an id. That id is sent
 * on every dorm query, together with the text in the search box. onCreate wires the views, the
 * adapter and the listeners before the first load, so all of them exist by the time results
 * arrive. Searching, pulling to refresh and tapping cancel each clear the adapter and reload. A
 * tapped row is returned to the caller and the screen closes.
 */
package com.pridelia.smart.core.ui.home.payment;

import android.app.Activity;
import android.content.Intent;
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
import com.pridelia.smart.core.adapter.payment.ChooseDormitoryAdapter;
import com.pridelia.smart.core.bean.school.DormBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseDormitoryActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private ChooseDormitoryAdapter chooseDormitoryAdapter = null;
    private int page = 1;
    private String id = "";

    /**
     * Uses request code 3, so the caller's onActivityResult must match 3 to read the addressId and
     * address extras. The context must be an Activity because startActivityForResult is only
     * available there.
     */
    public static void start(Activity context,String id){
        Intent intent = new Intent(context,ChooseDormitoryActivity.class);
        intent.putExtra("id",id);
        context.startActivityForResult(intent,3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dormitory);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        loadIndex();
    }

    private void initView(){
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default of the field.
        id = getIntent().getStringExtra("id");
        setTitle("选择宿舍");
        // The dorm query is not paged, so loading more would append the same rows again.
        refresh.setEnableLoadMore(false);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData(){
        chooseDormitoryAdapter = new ChooseDormitoryAdapter();
        listContent.setAdapter(chooseDormitoryAdapter);
    }

    private void initEvent(){
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query. The list is cleared first
                // because loadIndex only appends, so without clearing, the new rows would follow
                // the old ones. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    page = 1;
                    chooseDormitoryAdapter.getData().clear();
                    chooseDormitoryAdapter.notifyDataSetChanged();
                    loadIndex();
                }
                return false;
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadIndex();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the list before reloading for the same reason as a search, so a pull to
                // refresh replaces the rows instead of doubling them.
                page = 1;
                chooseDormitoryAdapter.getData().clear();
                chooseDormitoryAdapter.notifyDataSetChanged();
                loadIndex();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself, empties the search box and reloads, so the new query runs with
                // empty search text.
                tvCancel.setVisibility(View.GONE);
                page = 1;
                chooseDormitoryAdapter.getData().clear();
                chooseDormitoryAdapter.notifyDataSetChanged();
                etContent.setText("");
                loadIndex();
            }
        });

        chooseDormitoryAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The position comes from the click, so getItem reads the row that was tapped. The
                // caller receives RESULT_OK with these two extras.
                intent.putExtra("addressId",chooseDormitoryAdapter.getItem(position).getId());
                intent.putExtra("address",chooseDormitoryAdapter.getItem(position).getDormName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void loadIndex() {
        // Runs the dorm request on the io scheduler and delivers it on the main thread, so
        // handleSuccess can touch the adapter. BaseRowsSubscriber receives the refresh layout.
        // handleSuccess only appends the rows, which is why every caller that wants a fresh list
        // clears the adapter first.
        addSubscription(SchoolServer.Builder.getServer().dorm(id, TextViewUtils.getText(etContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<DormBean>(refresh) {
                    @Override
                    public void handleSuccess(List<DormBean> dormBeans) {
                        page++;
                        chooseDormitoryAdapter.addData(dormBeans);
                    }
                }));
    }

}
