/*
 * Reads a TextView's text with surrounding whitespace trimmed and checks it for emptiness,
 * optionally telling the user through a toast.
 */
package com.pridelia.smart.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 读取输入框/文本框内容
 */
public class TextViewUtils {

    /**
     * 去掉首尾空格后的文字
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isEmpty(TextView textView) {
        // Whitespace-only text counts as empty.
        return TextUtils.isEmpty(getText(textView));
    }

    /**
     * 为空时用提示文字（hint）弹出 Toast
     */
    public static boolean isEmptyWithToash(TextView textView) {
        if (isEmpty(textView)) {
            CharSequence hint = textView.getHint();
            // Falls back to a fixed message when the view has no hint.
            ToastUtils.showShortSafe(hint == null ? "内容不能为空" : hint.toString());
            return true;
        }
        return false;
    }
}
