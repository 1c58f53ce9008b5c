/*
 * Shows supermarket orders in three swipeable tabs, plus a drop-down popup for switching order
 * type. onCreate sets the layout, binds the annotated views, then runs initView, initData and
 * initEvent in that order, because initEvent's popup click needs the window that initData builds.
 * initData measures the popup once so that showPopup can centre it under its anchor. The popup's
 * callback either closes this screen or opens the coupon screen.
 */
package com.pridelia.smart.core.ui.order.supermarket;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.smartpopupwindow.OrderTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class SupermarketOrderActivity extends BaseActivity {

    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;


    /**
     * These two lists run in parallel: entry i of each describes the same tab, and the adapter
     * receives both.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermarket_order);
        // Must come before the init methods, which all use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setStatusBarLightMode(true);
        StatusBarUtils.setPaddingHeight(llTop);

    }

    private OrderTypeDialog mWindow;
    private View mPopupContentView;
    private void initData() {
        // Created once and reused on every tap, so its callback and measurement are set up only
        // here.
        mWindow = new OrderTypeDialog(this,"外卖订单");
        mWindow.setCallBack(specCallBack);
        mPopupContentView = getLayoutInflater().inflate(R.layout.dialog_order_type, null);
        // Measured up front because an unshown popup has no measured width, which showPopup needs
        // for centring.
        mWindow.getContentView().measure(makeDropDownMeasureSpec(mWindow.getWidth()),
                makeDropDownMeasureSpec(mWindow.getHeight()));
        // Each tab's fragment receives its own argument, "", "1" or "2", in the same order as the
        // titles below.
        fragmentList.add(SupermarketOrderFragment.newInstance(""));
        fragmentList.add(SupermarketOrderFragment.newInstance("1"));
        fragmentList.add(SupermarketOrderFragment.newInstance("2"));
        titles.add("超市订单");
        titles.add("待评价");
        titles.add("退款");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive; with three tabs, the middle tab
        // keeps both others.
        viewPager.setOffscreenPageLimit(1);
        psts.setViewPager(viewPager);
        // Passing false selects the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);

    }




    private void initEvent() {
        tvTitles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOrderType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * Turns a popup width or height into a measure spec. WRAP_CONTENT gives UNSPECIFIED, so the
     * size part is ignored; any other value, such as 300, gives EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    private void showPopup() {

        // The x offset is half the width difference between anchor and popup, e.g. popup 300 and
        // anchor 200 give -50, so the popup is centred under the anchor.
        PopupWindowCompat.showAsDropDown(mWindow, tvOrderType, (tvOrderType.getWidth() - mWindow.getContentView().getMeasuredWidth()) / 2, 0, Gravity.START);
    }

    /**
     * onPtOrder closes this order list, and onCoupon opens CouponActivity on top of it.
     */
    private OrderTypeDialog.CallBack specCallBack = new OrderTypeDialog.CallBack() {
        @Override
        public void onPtOrder() {
            finish();
        }

        @Override
        public void onCoupon() {
            toActivity(CouponActivity.class);
        }
    } ;
}
