/*
 * Lets the user pick a coupon for an order and returns the choice to the caller as an activity
 * result. start passes the amount, discount flag and business, which initViews reads once and
 * every page request then reuses as filters. The list is paged: page holds the next page to fetch,
 * loadCoupon appends each page that arrives, and both resume and pull-to-refresh clear the rows
 * and restart at page 1. Picking a usable coupon, or tapping the right title button, sets name and
 * id extras and finishes.
 */
package com.pridelia.smart.core.ui.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.coupon.MyCouponAdapter;
import com.pridelia.smart.core.bean.coupon.MyCouponBean;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCouponAcyivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * These filters are read from the start intent in initViews and passed unchanged to each
     * coupon request.
     */
    private String money;
    private boolean haveDiscount;
    private String businessType;
    private String businessId;
    private MyCouponAdapter myCouponAdapter;
    /**
     * Next page to request. It starts at 1 and only handleSuccess raises it, so a failed request
     * is retried with the same page number.
     */
    private int page = 1;
    public static void start(Activity activity,String money,boolean haveDiscount,String businessType,String businessId){
        Intent intent=new Intent(activity,MyCouponAcyivity.class);
        intent.putExtra("money",money);
        intent.putExtra("haveDiscount",haveDiscount);
        intent.putExtra("businessType",businessType);
        intent.putExtra("businessId",businessId);
        // The calling activity must match request code 4 in onActivityResult to read the chosen
        // name and id.
        activity.startActivityForResult(intent,4);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the adapter already exists here. Clearing the rows before
        // resetting page keeps earlier rows from mixing with the fresh first page, and coming back
        // from any other screen reloads the list.
        if (myCouponAdapter != null){
            myCouponAdapter.getData().clear();
            myCouponAdapter.notifyDataSetChanged();
        }
        page = 1;
        loadCoupon();
    }

    private void initViews() {
        setTitle("选择优惠券");
        tvRight.setText("取消使用");
        money=getIntent().getStringExtra("money");
        businessId=getIntent().getStringExtra("businessId");
        businessType=getIntent().getStringExtra("businessType");
        haveDiscount=getIntent().getBooleanExtra("haveDiscount",false);
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        myCouponAdapter=new MyCouponAdapter();
        listContent.setAdapter(myCouponAdapter);
    }


    private void initEvent() {
        tvRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                    //取消使用
                    Intent intent=new Intent();
                    // Returns RESULT_OK with an empty id and the placeholder name, the same two
                    // extras a real pick uses, so the caller reads both cases the same way.
                    intent.putExtra("name","请选择优惠券");
                    intent.putExtra("id","");
                    setResult(Activity.RESULT_OK,intent);
                    finish();
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadCoupon();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                myCouponAdapter.getData().clear();
                myCouponAdapter.notifyDataSetChanged();
                page = 1;
                loadCoupon();
            }
        });
        myCouponAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_btn){
                    //领取或使用
                    if (myCouponAdapter.getItem(position).getReceiveStatus().equals("1")){
                        setResultData(position);
                    }
                }
            }
        });
    }

    private void setResultData(int position) {
        Intent intent=new Intent();
        // The title and id come from the adapter row at the tapped position; for example, a tap on
        // the third row returns getData().get(2).
        intent.putExtra("name",myCouponAdapter.getData().get(position).getTitle());
        intent.putExtra("id",myCouponAdapter.getData().get(position).getId());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * 加载优惠券列表
     */
    private void loadCoupon(){
           // Asks for 10 coupons of the current page, filtered by the amount, business and
           // discount flag from the start intent. Results are appended on the main thread, and the
           // page advances only after a page arrives.
           addSubscription(TakeoutServer.Builder.getServer().getMyCoupon(money,businessType,haveDiscount,businessId,page,10).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new BaseRowsSubscriber<MyCouponBean>(refresh) {
                   @Override
                   public void handleSuccess(List<MyCouponBean> data) {
                       // For example, after pages 1 and 2 arrive, page is 3, so the next load-more
                       // asks for page 3 with size 10.
                       page++;
                       myCouponAdapter.addData(data);

                   }
               }));

    }
}
