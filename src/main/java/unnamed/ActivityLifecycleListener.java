/*
 * Reacts to one lifecycle event: when any screen resumes, it records that screen in
 * NotificationCallbackRegistry and then tells NoticeManager and ReminderManager, in that order.
 * The other six callbacks are empty, and nothing runs unless the listener is registered with the
 * Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Kind 1: tells the announcements, notice and reminder managers which screen is in front. */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final Application app;
    public final byte kind;

    public ActivityLifecycleListener(Application app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A weak reference lets a destroyed screen be garbage-collected even though the registry
        // still points at it.
        NotificationCallbackRegistry.currentActivity = new WeakReference<>(activity);
        NoticeManager.onActivityResumed(activity);
        ReminderManager.onActivityResumed(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
