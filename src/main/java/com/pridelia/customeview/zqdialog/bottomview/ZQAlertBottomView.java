/*
 * A dialog at the bottom of the screen that lists one tappable row per item, with thin separators
 * between rows and a cancel button. setItemsText rebuilds the rows on each call. A row click
 * closes the dialog and reports the item and its index to the listener, which is read at click
 * time, so it can be set before or after the items.
 */
package com.pridelia.customeview.zqdialog.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridelia.customeview.zqdialog.impl.OnItemClickListener;
import com.pridelia.smart.R;

import java.util.List;

/**
 * 底部选择弹窗，选项文字取各条数据的 toString()
 */
public class ZQAlertBottomView<T> extends Dialog {
    private final LinearLayout llItems;
    private OnItemClickListener<T> itemClickListener;

    public ZQAlertBottomView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert_bottom);
        // Full width, content height and at the bottom, with a transparent background so only the
        // layout's own shape is visible.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        llItems = findViewById(R.id.ll_items);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setItemsText(final List<T> items) {
        // Drops rows from any earlier call, so repeated calls replace rather than append; an empty
        // list leaves only the cancel button.
        llItems.removeAllViews();
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            // A separator goes before every row except the first, so n items get n - 1 lines, each
            // one density unit high.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#E4EBF0"));
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) density));
            }
            TextView textView = new TextView(getContext());
            // String.valueOf uses the item's toString(), and shows "null" for a null item.
            textView.setText(String.valueOf(items.get(i)));
            textView.setTextColor(Color.parseColor("#131313"));
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            // Copy of the loop index for the handler; the list itself is read at click time, so
            // changes made to it after this call alter what is reported.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(items.get(position), position);
                    }
                }
            });
            // Each row is 50 dp, e.g. 150 px at density 3.0.
            llItems.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
