/*
 * Shows a plain list dialog built from any list and reports the tapped item together with its
 * index.
 */
package com.pridelia.smart.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

/**
 * 单项选择弹窗，选项文字取各条数据的 toString()
 */
public class AddressSelUtils {

    public static <T> void singlePicker(Activity activity, final List<T> items, final OnItemPickListener<T> listener) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // String.valueOf turns a null item into the text "null" instead of failing.
            texts[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, so it maps back to the same position in items.
                        listener.onItemPicked(which, items.get(which));
                    }
                })
                .show();
    }
}
