package com.tencent.bugly.beta;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

/**
 * Plain stand-in for Bugly's upgrade module: there is no upgrade server here, so a manual check answers as the
 * service does when it offers no newer version, with a toast. Does nothing before Bugly.init.
 */
public class Beta {

    public static void checkUpgrade() {
        if (Bugly.applicationContext == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show());
    }
}
