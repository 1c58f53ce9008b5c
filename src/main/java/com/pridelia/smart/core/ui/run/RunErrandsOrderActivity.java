/*
 * Shows run-errand orders as three swipeable tabs, with an order-type popup anchored under a title
 * text. onCreate binds the views, sets up the status bar, builds the popup and the pager, and
 * attaches click handlers last. The popup must exist before the handler that shows it can fire.
 * One popup entry closes this screen and the other opens the coupon screen.
 */
package com.pridelia.smart.core.ui.run;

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

public class RunErrandsOrderActivity extends BaseActivity {

    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;


    /**
     * Created in initData, where its content view is also measured, so showPopup can read
     * getMeasuredWidth before the window has ever been shown.
     */
    private OrderTypeDialog mWindow;
    private View mPopupContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_errands_order);
        // Binding must come before initView, which pads llTop by the status bar height.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setStatusBarLightMode(true);
        StatusBarUtils.setPaddingHeight(llTop);
    }

    private void initData() {
        mWindow = new OrderTypeDialog(this, "外卖订单");
        mWindow.setCallBack(specCallBack);
        mPopupContentView = this.getLayoutInflater().inflate(R.layout.dialog_order_type, null);
         // Measures the content with specs built from the popup's own width and height. Without
         // this, getMeasuredWidth in showPopup would be 0 on the first show and the popup would
         // not be centred.
         mWindow.getContentView().measure(makeDropDownMeasureSpec(mWindow.getWidth()),
                makeDropDownMeasureSpec(mWindow.getHeight()));

        // Creates three fragments in tab order, each with its own id argument ("", "1", "2"). The
        // titles are added below in the same order, because the adapter pairs fragments and titles
        // by index.
        fragmentList.add(RunErrandsOrderFragment.newInstance(""));
        fragmentList.add(RunErrandsOrderFragment.newInstance("1"));
        fragmentList.add(RunErrandsOrderFragment.newInstance("2"));


        titles.add("跑腿订单");
        titles.add("待评价");
        titles.add("退款");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so when the middle of the three
        // tabs is shown, both neighbours are retained.
        viewPager.setOffscreenPageLimit(1);
        psts.setViewPager(viewPager);
        // Passing false selects the first tab without the scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    private void initEvent() {
        tvTitles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Turns a popup width or height into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED, so the
     * content takes its preferred size; any other value becomes EXACTLY with that size. For
     * example, a width of 400 gives EXACTLY 400.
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

    /**
     * Passed to the popup in initData, so the popup's entries act on this activity: onPtOrder
     * finishes it and onCoupon opens CouponActivity.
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
    };

    private void showPopup() {
        // The x offset is half the width difference. For example, content 300px and anchor 200px
        // give -50, so the popup is centred under the anchor.
        PopupWindowCompat.showAsDropDown(mWindow, tvOrderType,
                (tvOrderType.getWidth() - mWindow.getContentView().getMeasuredWidth()) / 2, 0, Gravity.START);
    }
}
