/*
 * App-wide constant values: third-party app IDs and secrets, preference key names, a debug switch
 * and a numeric code for the loading state.
 */
package com.pridelia.smart.config;

public class Constants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRECT = "YOUR_WX_SECRET";

    public static final String APP_VERSION_CODE = "APP_VERION_CODE";
    /**
     * 是否是第一次使用app
     */
    public static final String IS_FIRST_IN = "FIST_IN";

    public static final boolean IS_DEBUG = true;
    /**
     * 数据正在加载的状态
     */
    public static final int LOADING_STATE = 1;

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

}
