/*
 * Initialises the Umeng common SDK as a phone device, reusing the app key, channel and message
 * secret constants from PushHelper.
 */
package com.pridelia.smart.utils.umeng;

import android.content.Context;

import com.pridelia.smart.utils.umpush.helper.PushHelper;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计初始化（用户同意隐私协议后调用）
 */
public class UmengTools {

    public static void init(Context context) {
        UMConfigure.init(context, PushHelper.APP_KEY, PushHelper.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushHelper.MESSAGE_SECRET);
    }
}
