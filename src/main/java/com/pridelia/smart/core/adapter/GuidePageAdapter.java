/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page's key object is the list's view
 * itself, added to the container when shown and removed when destroyed, which is why the identity
 * check in isViewFromObject is enough.
 */
package com.pridelia.smart.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of throwing.
        if (null != viewList){
            return viewList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
