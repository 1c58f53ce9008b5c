/*
 * Inflates the view that lists show when they have no data.
 */
package com.pridelia.smart.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pridelia.smart.R;

/**
 * BaseQuickAdapter 相关的公共 View
 */
public class QuickAdapterUtils {

    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    /**
     * 列表无数据时显示的 View
     */
    public View getNodataView(Context context) {
        // Inflated without a parent, so each call makes a new detached view.
        return LayoutInflater.from(context).inflate(R.layout.layout_no_data, null, false);
    }
}
