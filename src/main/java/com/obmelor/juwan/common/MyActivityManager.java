/*
 * Shared holder of the most recent activity, set from the lifecycle callbacks and kept through a
 * weak reference so holding it does not keep a finished activity alive.
 */
package com.obmelor.juwan.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActivityManager {

    public WeakReference<Activity> currentActivityRef;
    public static MyActivityManager sInstance = new MyActivityManager();

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    /**
     * Returns null both before any activity is set and after the referenced activity has been
     * garbage collected.
     */
    public Activity getCurrentActivity() {
        if (currentActivityRef != null) {
            return currentActivityRef.get();
        }
        return null;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivityRef = new WeakReference<Activity>(activity);
    }
}
