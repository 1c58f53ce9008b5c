/*
 * Shows a paged list of coupons fetched ten at a time from TakeoutServer. It lets the user claim a
 * coupon, jump to where a claimed coupon can be spent, or open the history screen. onCreate binds
 * views and installs the adapter and listeners, and each onResume clears the list and reloads page
 * 1, so the first fetch happens there. The page counter is shared by resume, pull-to-refresh and
 * load-more, and it only advances after a successful fetch. A coupon whose used value is "5" first
 * waits for a location fix, stored in LocalUtils' static arrays, before campus shopping opens.
 */
package com.pridelia.smart.core.ui.home.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.adapter.coupon.CouponAdapter;
import com.pridelia.smart.core.bean.coupon.CouponBean;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.utils.click.PerfectOnItemChildClickListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_lishi)
    TextView tvLishi;
    private CouponAdapter couponAdapter;
    /**
     * 1-based page for the next request. It is reset to 1 whenever the list is cleared and
     * incremented only in loadCoupon's success handler, so after a failed request the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Locator for the campus-shopping path; it stays null until the first such tap and is replaced
     * on each later one.
     */
    private LocalUtils localUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come before the init calls, which all use the bound views; initData must
        // also run before initEvent, which attaches a listener to couponAdapter.
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rows are cleared before page 1 is reloaded, so coming back from another screen, such as
        // a shop page, shows current statuses instead of appending duplicates.
        if (couponAdapter != null) {
            couponAdapter.getData().clear();
            couponAdapter.notifyDataSetChanged();
        }
        page = 1;
        loadCoupon();
    }

    @Override
    public void onDestroy() {
        // Stops any location request left running by getLocal so the locator does not keep working
        // after the activity ends.
        if (localUtils != null) {
            localUtils.stopLocation();
        }
        super.onDestroy();
    }

    private void initViews() {
        setTitle("红包卡券");
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        couponAdapter = new CouponAdapter();
        listContent.setAdapter(couponAdapter);
    }

    private void initEvent() {
        tvLishi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(HistoryCouponActivity.class);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh does the same as onResume: it resets page, empties the list and
                // fetches page 1.
                page = 1;
                couponAdapter.getData().clear();
                couponAdapter.notifyDataSetChanged();
                loadCoupon();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches whatever page the last success left in page; for example,
                // after pages 1 and 2 have loaded, page is 3.
                loadCoupon();
            }
        });

        couponAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on a row's tv_btn child act, and the action depends on receiveStatus.
                // "0" claims the coupon through the endpoint matching businessType, "takeout" or
                // "supermarket", and any other type does nothing. "1" navigates to where the
                // coupon can be used, and "2" or any other value does nothing.
                if (view.getId() == R.id.tv_btn) {
                    //可领取
                    if (couponAdapter.getItem(position).getReceiveStatus().equals("0")) {
                        if (couponAdapter.getItem(position).getBusinessType().equals("takeout")) {
                            //外卖
                            receiveTakeoutCoupon(couponAdapter.getItem(position).getId(), position);
                        } else if (couponAdapter.getItem(position).getBusinessType().equals("supermarket")) {
                            receiveSupermarketCoupon(couponAdapter.getItem(position).getId(), position);
                            //超市
                        }
                    } else if (couponAdapter.getItem(position).getReceiveStatus().equals("1")) {

                        // A used value of "5" takes priority over businessType and leads to campus
                        // shopping after a location fix; otherwise businessId opens the takeout
                        // shop page or the supermarket page.
                        if (couponAdapter.getItem(position).getUsed().equals("5")) {
                            getLocal(); //进入校园商城界面
                        } else if (couponAdapter.getItem(position).getBusinessType().equals("takeout")) {
                            ShopInfoActivity.start(mContext, couponAdapter.getItem(position).getBusinessId());
                        } else if (couponAdapter.getItem(position).getBusinessType().equals("supermarket")) {
                            SupermarketInfoActivity.start(mContext, couponAdapter.getItem(position).getBusinessId());
                        }
                        //可使用
                    } else if (couponAdapter.getItem(position).getReceiveStatus().equals("2")) {
                        //不可领取
                    }
                }
            }
        });

    }

    /**
     * Claims a supermarket coupon. On success the status string returned by the server replaces
     * the row's receiveStatus, so the next tap follows the new status, for example the usable
     * branch if it becomes "1". position is captured at tap time and reused as is when the
     * response arrives.
     */
    private void receiveSupermarketCoupon(String id, int position) {
        addSubscription(SchoolServer.Builder.getServer().receiveSupermarketCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String status) {
                        couponAdapter.getItem(position).setReceiveStatus(status);
                        couponAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Same flow as receiveSupermarketCoupon; only the server claim method differs.
     */
    private void receiveTakeoutCoupon(String id, int position) {
        addSubscription(SchoolServer.Builder.getServer().receiveTakeoutCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String status) {
                        couponAdapter.getItem(position).setReceiveStatus(status);
                        couponAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Requests page `page` with 10 rows, and on success appends them and advances page, so
     * successive calls walk forward through the pages. The subscriber receives the refresh layout
     * and context, and the request is registered through addSubscription.
     */
    private void loadCoupon() {
        addSubscription(TakeoutServer.Builder.getServer().takeoutCoupon(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRowsSubscriber<CouponBean>(refresh, mContext) {
                    @Override
                    public void handleSuccess(List<CouponBean> bean) {
                        page++;
                        couponAdapter.addData(bean);
                    }
                }));
    }

    /**
     * Any earlier locator is stopped first so repeated taps leave only one running before a new
     * one is created and started.
     */
    private void getLocal() {
        if (localUtils != null) {
            localUtils.stopLocation();
        }
        localUtils = LocalUtils.newInstance(CouponActivity.this);
        localUtils.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only a non-null fix with error code 0 is used; other callbacks are ignored and
                // locating continues until a good fix arrives or onDestroy runs.
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    // Results go into LocalUtils' static ppcd and latLng arrays rather than being
                    // passed with the intent.
                    LocalUtils.ppcd[0] = amapLocation.getProvince(); //省
                    LocalUtils.ppcd[1] = amapLocation.getCity();//市
                    LocalUtils.ppcd[2] = amapLocation.getCountry();//国
                    LocalUtils.ppcd[3] = amapLocation.getDistrict();//地
                    LocalUtils.latLng[0] = amapLocation.getLatitude();
                    LocalUtils.latLng[1] = amapLocation.getLongitude();
                    // Location is stopped before navigating, so updates end once a usable fix has
                    // been stored.
                    localUtils.stopLocation();
                    toActivity(CampusShoppingActivity.class);
                }
            }
        });
        localUtils.startLocation();
    }
}
