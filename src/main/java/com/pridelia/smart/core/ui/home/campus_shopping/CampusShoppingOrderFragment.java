/*
 * Shows the campus-shopping order page. A back title, a tab strip and a pager hold three
 * order-list fragments, and an order-type drop-down opens other order and coupon screens.
 * onCreateView binds the layout's views, then onActivityCreated runs initView, initData and
 * initEvent in that order, since all three use those bound fields. The drop-down is built and
 * measured once in initData and shown from the tvOrderType click. Its callback starts the chosen
 * activity. onDestroyView releases the bindings.
 */
package com.pridelia.smart.core.ui.home.campus_shopping;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.order.supermarket.SupermarketOrderActivity;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.smartpopupwindow.OrderTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商超订单Fragment
 */
public class CampusShoppingOrderFragment extends BaseFragment {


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
     * These two lists are parallel: the fragment at index i is shown under the title at index i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //选择订单类型popWindow
    private OrderTypeDialog mWindow;
    private View mPopupContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run after inflation, because it looks the views up inside the returned
        // view.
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

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
    }

    private void initData() {
        mWindow = new OrderTypeDialog(getActivity(), "商超订单");
        mWindow.setCallBack(specCallBack);
        mPopupContentView = getLayoutInflater().inflate(R.layout.dialog_order_type, null);
        // The content view is measured up front so showPopup can read its measured width before
        // the popup has ever been displayed.
        mWindow.getContentView().measure(makeDropDownMeasureSpec(mWindow.getWidth()),
                makeDropDownMeasureSpec(mWindow.getHeight()));
        // The list fragments get "", "1" and "2" as arguments, paired with the three titles below
        // in the same order.
        fragmentList.add(CampusShoppingOrderListFragment.newInstance(""));
        fragmentList.add(CampusShoppingOrderListFragment.newInstance("1"));
        fragmentList.add(CampusShoppingOrderListFragment.newInstance("2"));

        titles.add("外卖订单");
        titles.add("待评价");
        titles.add("退款");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        //一定要因为在fragment里面，务必调用getChildFragmentManager
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive rather than rebuilding it
        // when it scrolls off screen.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip is attached after the adapter is set, so it can read the pages and titles
        // from the pager.
        psts.setViewPager(viewPager);

        // Passing false selects the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);

    }

    /**
     * The first option opens SupermarketOrderActivity and the second opens CouponActivity.
     */
    private OrderTypeDialog.CallBack specCallBack = new OrderTypeDialog.CallBack() {

        @Override
        public void onPtOrder() {
            toActivity(SupermarketOrderActivity.class);
        }

        @Override
        public void onCoupon() {
            toActivity(CouponActivity.class);
        }
    };

    private void initEvent() {
        tvTitles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        tvOrderType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPopup();
            }
        });
    }

    @Override
    public int setContent() {
        return R.layout.fragment_campus_shopping_order;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound field. Using those fields after this point finds null.
        unbinder.unbind();
    }

    /**
     * Turns a popup width or height into a measure spec. WRAP_CONTENT measures with no constraint,
     * and any other value is taken as an exact size. For example, 300 gives EXACTLY 300.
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
        // Half the width difference between the anchor and the popup. For example, a 400 px popup
        // and a 200 px anchor give xoff -100, so the popup is centred under the anchor.
        int xoff = (tvOrderType.getWidth() - mWindow.getContentView().getMeasuredWidth()) / 2;

        // The popup is anchored with its start edge on the anchor's start edge, then shifted by
        // xoff. A y offset of 0 places it directly below tvOrderType.
        PopupWindowCompat.showAsDropDown(mWindow, tvOrderType, xoff, 0, Gravity.START);
    }

}
