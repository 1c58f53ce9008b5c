/*
 * Tracks registered activities in one list so that every open instance of a given activity class
 * can be finished from elsewhere. Entries leave the list only through the pruning in addActivity
 * or through finishActivity.
 */
package com.pridelia.smart.utils.acyivity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity 管理，用于关闭指定的页面
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // 顺便移除已销毁的页面，避免持有
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * 关闭该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Exact class match, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // loop.
                iterator.remove();
                // Skips activities already on their way out.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
