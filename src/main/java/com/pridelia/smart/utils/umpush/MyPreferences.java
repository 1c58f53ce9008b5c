/*
 * Stores whether the user accepted the privacy agreement as a boolean in a private
 * SharedPreferences file.
 */
package com.pridelia.smart.utils.umpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户是否同意了隐私协议，同意后才初始化第三方 SDK
 */
public class MyPreferences {
    private static final String KEY_AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";
    private final SharedPreferences sp;

    private MyPreferences(Context context) {
        // Uses the application context so no activity is held; each getInstance call builds a new
        // wrapper over the same file.
        sp = context.getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }

    public static MyPreferences getInstance(Context context) {
        return new MyPreferences(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        // False until the user has agreed.
        return sp.getBoolean(KEY_AGREE_PRIVACY_AGREEMENT, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        sp.edit().putBoolean(KEY_AGREE_PRIVACY_AGREEMENT, agree).apply();
    }
}
