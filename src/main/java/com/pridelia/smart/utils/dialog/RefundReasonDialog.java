/*
 * Lists refund reasons in a bottom dialog. Tapping one marks it as the only checked reason, closes
 * the dialog and passes the dialog and the chosen bean to the OnCloseListener. The tv_ok button,
 * labelled as cancel, closes without calling the listener. Taps go through
 * PerfectItemClickListener, so a second tap within a second is dropped.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.smart.R;
import com.pridelia.smart.core.adapter.refund.RefundReasonAdapter;
import com.pridelia.smart.core.bean.result.RefundReasonListBean;
import com.pridelia.smart.utils.click.PerfectItemClickListener;

import java.util.List;

/**
 * 选择退款原因（单选），点选即返回
 */
public class RefundReasonDialog extends Dialog {

    public RefundReasonDialog(Context context, final List<RefundReasonListBean> reasons, final OnCloseListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same bottom-sheet window setup as the other list dialogs: transparent, full width,
        // content height.
        window.setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText("退款原因");
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(context));
        final RefundReasonAdapter adapter = new RefundReasonAdapter();
        listContent.setAdapter(adapter);
        adapter.addData(reasons);
        adapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Clearing every bean first keeps the choice single; the flags live on the beans
                // the caller passed in, so they remain after the dialog closes.
                for (RefundReasonListBean reason : reasons) {
                    reason.setCheck(false);
                }
                RefundReasonListBean picked = adapter.getItem(position);
                picked.setCheck(true);
                // Redraws the check marks before the dialog goes away.
                adapter.notifyDataSetChanged();
                // Dismiss runs before the callback, so the listener gets an already closed dialog.
                dismiss();
                listener.onClick(RefundReasonDialog.this, picked);
            }
        });
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText("取消");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the dialog and the picked reason bean.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, RefundReasonListBean refundReasonListBean);
    }
}
