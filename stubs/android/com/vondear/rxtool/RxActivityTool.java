package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for RxTool's RxActivityTool (not served): starts an activity and finishes the current one, or the whole
 * task.
 */
public class RxActivityTool {

    public static void skipActivityAndFinish(Context context, Class<?> goal) {
        skip(context, goal, 0);
    }

    /** The new activity starts a fresh task, so every activity of the old one goes. */
    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        skip(context, goal, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private static void skip(Context context, Class<?> goal, int flags) {
        Intent intent = new Intent(context, goal);
        intent.addFlags(flags);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
