/*
 * Shows a bottom-anchored dialog with six masked boxes and a 3×4 number pad, both built in code
 * inside an inflated layout. Every key press goes through onKey, which edits the shared password
 * buffer, redraws the boxes and, once six digits are in, hands the text to the callback. The
 * caller checks it and reports back through setPasswordState: success is passed on to the
 * callback, failure clears the buffer and shows the message. The close and forget views also
 * forward to the callback, so setCallBack must be called first or those events are dropped.
 */
package com.pridelia.customeview.apppay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridelia.smart.R;

/**
 * 6 位支付密码键盘。输满 6 位回调 onInputCompleted，验证结果由 setPasswordState 告知
 */
public class PasswordKeypad extends DialogFragment {
    /**
     * Number of boxes and the cap on typed digits; the completion check uses it too.
     */
    private static final int PASSWORD_LENGTH = 6;
    /**
     * Placed three per row, giving four rows; the empty entry becomes a blank cell with no
     * listener, and the last entry is the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    /**
     * Typed digits, shared by onKey, showPassword and setPasswordState; onKey never lets it grow
     * past PASSWORD_LENGTH.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private TextView tvState;
    private OnCallBack callBack;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the dialog's title bar, so the returned view is the only content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_password_keypad, container, false);
        tvState = view.findViewById(R.id.tv_state);
        initPasswordBoxes((LinearLayout) view.findViewById(R.id.ll_password));
        initKeys((LinearLayout) view.findViewById(R.id.ll_keys));
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing counts as a cancel; the forget link below does not dismiss, which leaves
                // that choice to the callback.
                dismiss();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        view.findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onForgetPassword();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, content height and pinned to the bottom, with a transparent background so
        // only the inflated layout is visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * @param correct true 密码正确，回调 onPasswordCorrectly；false 显示错误信息并清空已输入的密码
     */
    public void setPasswordState(boolean correct, String msg) {
        // On success the typed digits stay in place and nothing on screen changes; only the
        // callback is told.
        if (correct) {
            if (callBack != null) {
                callBack.onPasswordCorrectly();
            }
            return;
        }
        // The buffer is cleared even if the view was never created; the boxes and message are only
        // updated when it exists.
        password.setLength(0);
        if (tvState != null) {
            tvState.setText(msg);
            tvState.setVisibility(View.VISIBLE);
            showPassword();
        }
    }

    /**
     * Width 0 with weight 1 splits the row evenly among the six boxes; references are kept for
     * showPassword.
     */
    private void initPasswordBoxes(LinearLayout llPassword) {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#131313"));
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.parseColor("#A6AAAE"));
            box.setBackground(border);
            llPassword.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
    }

    private void initKeys(LinearLayout llKeys) {
        float density = getResources().getDisplayMetrics().density;
        // One density unit in pixels, e.g. 3 at density 3.0, used as the gap between rows and
        // between keys.
        int gap = (int) density;
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9, each 50 dp tall.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
                rowParams.topMargin = gap;
                llKeys.addView(row, rowParams);
            }
            final String key = KEYS[i];
            TextView keyView = new TextView(getContext());
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.parseColor("#131313"));
            // Only the digits have length 1 and get size 22; the delete label and the blank cell
            // both get 16.
            keyView.setTextSize(key.length() == 1 ? 22 : 16);
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#E4EBF0") : Color.WHITE);
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // Only the second and third keys in a row get a left gap, so both row edges stay
            // flush.
            if (i % 3 != 0) {
                keyParams.leftMargin = gap;
            }
            row.addView(keyView, keyParams);
            // The blank cell takes up layout space but has no click listener.
            if (key.isEmpty()) {
                continue;
            }
            keyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
        }
    }

    private void onKey(String key) {
        // Delete on an empty buffer changes nothing but still redraws; a digit beyond six returns
        // early, with no redraw and no callback.
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
            // Typing again hides any earlier error message.
            tvState.setVisibility(View.GONE);
        } else {
            return;
        }
        showPassword();
        // The length-1 check excludes the delete key, so deleting never fires completion; typing
        // the sixth digit fires it, and deleting one then typing again fires it again.
        if (key.length() == 1 && password.length() == PASSWORD_LENGTH && callBack != null) {
            callBack.onInputCompleted(password.toString(), this);
        }
    }

    private void showPassword() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Filled boxes show a dot and the rest are blank, so the digits themselves are never
            // displayed.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
