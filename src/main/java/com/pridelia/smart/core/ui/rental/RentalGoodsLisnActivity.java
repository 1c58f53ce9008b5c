/*
 * Lists the user's rental records page by page and shows one record's details in a dialog when it
 * is tapped. Each request asks for the current page with ten per page. A successful load appends
 * its rows and advances the page. Pull-to-refresh empties the adapter and sets the page back to 1
 * before loading again, while load-more simply requests the current page. Tapping a row fetches
 * that record's details by id and formats them into a multi-line message. The refresh layout is
 * passed to BaseRowsSubscriber together with the context.
 */
package com.pridelia.smart.core.ui.rental;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.zh_home.RentalGoodsAdapter;
import com.pridelia.smart.core.bean.school.MyRecordeBean;
import com.pridelia.smart.core.bean.school.RecordeDetailsBean;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的租赁：分页列出租借记录，点一条查看详情
 */
public class RentalGoodsLisnActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Created in initData. initEvent registers its item listener on it, so it must exist before
     * initEvent runs.
     */
    private RentalGoodsAdapter rentalGoodsAdapter = null;
    /**
     * 下一次请求的页码，加载成功后才加一
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_goods_lisn);
        ButterKnife.bind(this);
        // The order matters. initEvent uses the adapter that initData creates and would hit null
        // if run first. myRecorde then loads page 1.
        initView();
        initData();
        initEvent();
        myRecorde();
    }

    private void initView() {
        setTitle("我的租赁");
        // A vertical linear layout manager; the list shows nothing until a layout manager is set.
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        rentalGoodsAdapter = new RentalGoodsAdapter();
        listContent.setAdapter(rentalGoodsAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                myRecorde();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新从第一页重新加载，先清空旧数据
                rentalGoodsAdapter.getData().clear();
                // Tells the list that the data is now empty, so old rows disappear before the new
                // first page arrives.
                rentalGoodsAdapter.notifyDataSetChanged();
                // For example, after three successful loads the page is 4. Refresh sets it to 1,
                // so the next request asks for page 1 again.
                page = 1;
                myRecorde();
            }
        });
        rentalGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // getItem(i) is the record at the tapped position. Only its id is sent, and the
                // details come from the server.
                recordeDetails(rentalGoodsAdapter.getItem(i).getId());
            }
        });
    }

    private void myRecorde() {
        // The page is read when the call is made, so load-more sends whatever value the last
        // successful load left.
        addSubscription(SchoolServer.Builder.getServer().myRecorde(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<MyRecordeBean>(refresh, mContext) {
                    @Override
                    public void handleSuccess(List<MyRecordeBean> datas) {
                        // Page 1 loads and the page becomes 2, so the next load-more asks for page
                        // 2. The rows are appended after the ones already shown.
                        page++;
                        rentalGoodsAdapter.addData(datas);
                    }
                }));
    }

    /**
     * 租借详情
     */
    private void recordeDetails(String id) {
        addSubscription(SchoolServer.Builder.getServer().recordeDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<RecordeDetailsBean>(mContext) {
                    @Override
                    public void handleSuccess(RecordeDetailsBean data) {
                        // A leaseStatus outside 0 to 3 matches no case, so status stays empty and
                        // the status line ends with just its label.
                        String status = "";
                        switch (data.getLeaseStatus()) {
                            case 0:
                                status = "申请中";
                                break;
                            case 1:
                                status = "租借中";
                                break;
                            case 2:
                                status = "已归还";
                                break;
                            case 3:
                                status = "已取消";
                                break;
                        }
                        // Both timestamps are formatted with the pattern yyyy-MM-dd HH:mm:ss. The
                        // other values are appended as returned.
                        String detail = "租借人：" + data.getLeaseholder()
                                + "\n联系电话：" + data.getLeaseholderMobile()
                                + "\n租借物品：" + data.getRentalItems()
                                + "\n租借时间：" + DateUtils.stampToStrjava(data.getRentalTime(), "yyyy-MM-dd HH:mm:ss")
                                + "\n使用时长：" + data.getUsageTime()
                                + "\n押金：" + data.getDeposit()
                                + "\n归还时间：" + DateUtils.stampToStrjava(data.getReturnTime(), "yyyy-MM-dd HH:mm:ss")
                                + "\n状态：" + status;
                        // The confirm button has a null listener, so pressing it only dismisses
                        // the dialog.
                        new AlertDialog.Builder(mContext)
                                .setTitle("租赁详情")
                                .setMessage(detail)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                }));
    }
}
