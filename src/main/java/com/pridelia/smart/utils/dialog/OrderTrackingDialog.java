/*
 * Shows order flow records in a dialog docked at the bottom, using the shared dialog_list layout
 * and OrderTrackingAdapter. The title is fixed, and the tv_ok button is relabelled and only closes
 * the dialog.
 */
package com.pridelia.smart.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.adapter.me.OrderTrackingAdapter;
import com.pridelia.smart.core.bean.takeout.OrderFlowRecordBean;

import java.util.List;

/**
 * 订单跟踪（配送进度）弹窗
 */
public class OrderTrackingDialog extends Dialog {

    public OrderTrackingDialog(Context context, List<OrderFlowRecordBean> records) {
        super(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        Window window = getWindow();
        // Transparent background, full width, content height and bottom gravity make the dialog
        // sit as a sheet along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText("订单跟踪");
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(context));
        OrderTrackingAdapter adapter = new OrderTrackingAdapter();
        listContent.setAdapter(adapter);
        // Records are listed in the order passed in.
        adapter.addData(records);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText("我知道了");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
