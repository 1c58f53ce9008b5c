package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (org.litepal, not served): the app has no LitePal models, so initialize only keeps the
 * application context.
 */
public class LitePal {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
