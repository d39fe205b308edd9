/*
 * Only onActivityStopped does anything: it passes the stored Application to Telemetry.send with
 * false, and the other callbacks are empty. A screen stops whenever another covers it or the app
 * goes to the background, so each such change starts a send.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Flushes the telemetry queue whenever a screen goes to the background. */
public final class ActivityStateCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application app;

    public ActivityStateCallbacks(Application app) {
        this.app = app;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Telemetry.send(app, false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
