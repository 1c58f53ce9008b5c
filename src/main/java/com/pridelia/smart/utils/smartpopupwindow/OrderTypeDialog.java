/*
 * Popup with two tappable texts; each tap closes the popup and then reports which one was chosen
 * through a CallBack. The caller builds it with an optional label for the first option. The caller
 * must call setCallBack before either text can be tapped, since the listeners read callBack at tap
 * time.
 */
package com.pridelia.smart.utils.smartpopupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;

//订单类型弹窗
public class OrderTypeDialog extends PopupWindow {

    private String contentText;

    /**
     * A null or empty contentText leaves the first option's layout text in place.
     */
    public OrderTypeDialog(Context cxt,String contentText) {
        super(cxt);

        this.contentText = contentText;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // With outside touch enabled and a background set, the popup takes focus and closes on a
        // tap outside it.
        setFocusable(true);

        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        LayoutInflater inflater = LayoutInflater.from(cxt);
        View view = inflater.inflate(R.layout.dialog_order_type, null, false);

        setContentView(view);

        tvOrder = (TextView) view.findViewById(R.id.tv_order);
        tvCoupon = (TextView) view.findViewById(R.id.tv_coupon);

        tvOrder.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Closing happens before the callback, so the popup is gone when the handler runs.
                dismiss();
                callBack.onPtOrder();

            }
        });

        tvCoupon.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                dismiss();
                callBack.onCoupon();
            }
        });

        if (!TextUtils.isEmpty(contentText)) {
            tvOrder.setText(contentText);
        }
    }

    TextView tvOrder, tvCoupon;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onPtOrder answers the tv_order tap and onCoupon the tv_coupon tap.
     */
    public interface CallBack {
        void onPtOrder();

        void onCoupon();
    }
}
