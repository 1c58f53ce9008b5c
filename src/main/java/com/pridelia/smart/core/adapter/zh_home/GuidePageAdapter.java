/*
 * Pages a ViewPager through a list of views the caller has already built. Each page's key object
 * is the view itself, so adding, matching and removing all work on the same instance.
 */
package com.pridelia.smart.core.adapter.zh_home;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {


    /**
     * The caller's list reference is kept as is, not copied.
     */
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        // Returning the view that was just added lets isViewFromObject match a page by identity.
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
