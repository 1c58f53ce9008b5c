/*
 * Sets up Umeng in two steps: preInit only passes the app key and channel, while init completes
 * configuration and registers the device for push, logging the device token or the failure.
 * isMainProcess lets callers limit setup to the process named after the package. UmengTools reads
 * the same key, secret and channel constants.
 */
package com.pridelia.smart.utils.umpush.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * 友盟推送初始化：preInit 不采集信息，用户同意隐私协议后再 init
 */
public class PushHelper {
    private static final String TAG = "PushHelper";
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";

    /**
     * 预初始化
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    /**
     * 正式初始化并注册推送
     */
    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.e(TAG, "register failed: " + code + " " + msg);
            }
        });
    }

    /**
     * 是否是应用的主进程
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager leaves processes null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    // The main process is named after the package; other processes of the app have
                    // different names.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // If the list is unavailable or has no entry for this pid, the process counts as the main
        // one.
        return true;
    }
}
