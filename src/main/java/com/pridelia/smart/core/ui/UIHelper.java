/*
 * Routes an ad tap by the ad's jump type: "2" opens the ad's Android URL in WebToolsActivity with
 * the ad title as the page title, while "1" and any other value do nothing. A null jump type makes
 * the string switch throw a NullPointerException.
 */
package com.pridelia.smart.core.ui;

import android.app.Activity;

import com.pridelia.smart.core.bean.AdBean;

public class UIHelper {


    public static void adSwithPage(Activity activity, AdBean bean){

        switch (bean.getJumpType()) {
            case "1":
                break;
            case "2":   //打开网页
                WebToolsActivity.startWebActivity(activity, bean.getTitle(), bean.getAndroidJumpUrl());
                break;
        }
    }

}
