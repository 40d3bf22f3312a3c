package tv.dayday.app.utils;

import android.app.Activity;

import java.util.ListIterator;
import java.util.Stack;

/**
 * Activity 工具类
 */
public class ActivityUtil {

    /**
     * Index 0 is the first activity pushed and the top is the latest. Entries stay referenced here
     * until they are popped, removed or finished by finishAllActivities.
     */
    public static Stack<Activity> activities = new Stack<Activity>();

    public static void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public static void finishTopActivity() {
        // pop() throws EmptyStackException when nothing has been pushed.
        Activity activity = activities.pop();
        if (activity != null) {
            activity.finish();
        }
    }

    public static Activity getTopActivity() {
        // Popping and pushing back leaves the stack unchanged. This also throws
        // EmptyStackException when the stack is empty.
        Activity activity = activities.pop();
        if (activity != null) {
            pushActivity(activity);
        }
        return activity;
    }

    public static Activity getActivity(int position) {
        // A negative position throws instead of returning null.
        return position < activities.size() ? activities.get(position) : null;
    }

    public static void finishActivity(Activity activity) {
        if (activities.remove(activity)) {
            activity.finish();
        }
    }

    public static void finishAllActivities() {
        ListIterator<Activity> it = activities.listIterator();
        while (it.hasNext()) {
            it.next().finish();
            it.remove();
        }
    }

}
