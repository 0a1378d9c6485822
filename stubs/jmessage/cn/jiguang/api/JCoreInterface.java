// Stand-in for JCore's JCoreInterface (push statistics, not served): it records which activity was
// last resumed or paused.
package cn.jiguang.api;

import android.app.Activity;

public class JCoreInterface {

    public static String resumedActivity;
    public static String pausedActivity;

    public static void onResume(Activity activity) {
        // Only stores the class name; JCore sends usage statistics.
        resumedActivity = activity.getClass().getName();
    }

    public static void onPause(Activity activity) {
        pausedActivity = activity.getClass().getName();
    }
}
