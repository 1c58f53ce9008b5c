/*
 * Formats Unix timestamps given as text, in either milliseconds or seconds, using a pattern and
 * the Chinese locale.
 */
package com.pridelia.smart.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换
 */
public class DateUtils {

    /**
     * 毫秒时间戳（Java 时间）转字符串，空时间戳返回 ""
     */
    public static String stampToStrjava(String stamp, String pattern) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        // Surrounding spaces are trimmed, and text that is not a whole number throws
        // NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
    }

    /**
     * 秒时间戳（如微信支付的 timestamp）转字符串，空时间戳返回 ""
     */
    public static String stampToStr(String stamp, String pattern) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        // Seconds are scaled to milliseconds, so "1" becomes 1000 ms.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp.trim()) * 1000L));
    }
}
