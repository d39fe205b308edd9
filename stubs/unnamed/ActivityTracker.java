// Stand-in for the ad SDK's activity lifecycle tracker: it follows the resumed activity for ads.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final Object lock = new Object();
    public final ArrayList<LifecycleCallback> listeners = new ArrayList<>();
    public final AtomicBoolean pausedFlag = new AtomicBoolean();
    public Application application;
    public Activity currentActivity;
    public boolean registered;
    public long timeoutMs;

    public void trackActivity(Activity activity) {
        synchronized (lock) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
        pausedFlag.set(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedFlag.set(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (lock) {
            if (currentActivity == activity) currentActivity = null;
        }
    }
}
