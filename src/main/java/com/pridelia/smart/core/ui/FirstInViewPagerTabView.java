/*
 * Centered horizontal LinearLayout that holds one indicator ImageView per pager page. setViewPager
 * must be called after the pager has its adapter. It registers an internal listener and appends
 * one child per page, each 63dp by 6dp with 10dp side margins. On each page selection the listener
 * stores the new index in selectedIndex, which callers can read or overwrite. Each setViewPager
 * call adds another full set of children and another listener registration.
 */
package com.pridelia.smart.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class FirstInViewPagerTabView extends LinearLayout {

    private ViewPager viewPager;
    private int tabCount = 0; //可滑动页面选项卡总数
    private int selectedIndex = 0;
    /**
     * One instance per view, so the same listener object is the one registered with the pager.
     */
    private MyViewPagerListener pagerListener = new MyViewPagerListener();

    public FirstInViewPagerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains down to this one, so centering applies however the view is
        // created.
        setGravity(Gravity.CENTER);
    }

    public FirstInViewPagerTabView(Context context) {
        this(context, null);
    }

    public FirstInViewPagerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void addTitleView(int index) {
        ImageView imageView = new ImageView(getContext());
        // dp values are converted and then truncated to int; for example, at density 3.0 the size
        // is 189px by 18px, with 30px margins.
        LayoutParams lp = new LayoutParams((int) dp2px(63), (int) dp2px(6));
        lp.setMargins((int) dp2px(10), 0, (int) dp2px(10), 0);
        // Inserting at index keeps the children in page order, so child i belongs to page i.
        addView(imageView, index, lp);
    }


    //滑动选项卡至某个位置
    private void scrollToTab(int position) {
        ImageView itemTab = ((ImageView) getChildAt(selectedIndex));
        ImageView itemTab_new = ((ImageView) getChildAt(position));

        selectedIndex = position; //更新被选中下标为当前位置
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }


    public void setSelectedIndex(int selectedIndex) {
        // Stores any int as given, with no check against tabCount and no change to the children.
        this.selectedIndex = selectedIndex;
    }


    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(pagerListener);
        tabCount = viewPager.getAdapter().getCount(); //得到可以滑动的页面数量

        // With the two-page guide adapter, this adds children 0 and 1.
        for (int i = 0; i < tabCount; i++) {
            addTitleView(i);
        }
    }


    private float dp2px(int dp) {
        // applyDimension multiplies the dp value by the display density from the current
        // resources.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    private class MyViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            scrollToTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
