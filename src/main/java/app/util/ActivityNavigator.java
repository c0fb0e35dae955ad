package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens. BaseActivity adds each screen when it is created and removes it when
 * it is destroyed.
 */
public class ActivityNavigator {

    private static ActivityNavigator instance;
    private final Stack<Activity> activities = new Stack<>();

    public static synchronized ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The class of the screen on top, or null when none is open. */
    public Class<?> getTopActivityClass() {
        return activities.isEmpty() ? null : activities.peek().getClass();
    }

    /**
     * Takes the screen off the stack, and finishes it when finish is true.
     */
    public void finishActivity(Activity activity, boolean finish) {
        activities.remove(activity);
        if (finish && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open screen. */
    public void finishAllActivities() {
        while (!activities.isEmpty()) {
            finishActivity(activities.peek(), true);
        }
    }

    /** Closes every open screen, as before a fresh login. */
    public void clear() {
        finishAllActivities();
    }

    /** Closes every screen before the process ends. */
    public void exitApp() {
        finishAllActivities();
    }
}
