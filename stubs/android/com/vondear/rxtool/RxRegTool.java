package com.vondear.rxtool;

import java.util.regex.Pattern;

/**
 * Stand-in for RxTool's RxRegTool (not served): the simple mobile number check, 1 followed by ten digits.
 */
public class RxRegTool {
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
