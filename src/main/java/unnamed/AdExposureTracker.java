/*
 * Turns visibility changes into begin and end exposure events for one ad unit, sent through the
 * shared AdsRegistry helper. Only real transitions produce events, kept under a lock so concurrent
 * visibility callbacks can't send the same event twice.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdExposureTracker implements VisibilityObserver {
    public final Context appContext;
    public final String adUnitId;
    public boolean exposed;
    public final Object lock;

    public AdExposureTracker(Context context, String androidId) {
        // Keeps the application context when there is one, so the tracker doesn't hold on to an
        // activity.
        this.appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.adUnitId = androidId;
        this.exposed = false;
        this.lock = new Object();
    }

    @Override
    public final void onVisibilityChanged(VisibilityChange focus) {
        updateExposure(focus.visible);
    }

    public final void updateExposure(boolean newExposed) {
        if (!AdsRegistry.instance.helper.isReady(appContext)) {
            // When the helper isn't ready the exposed flag is left unchanged, so the same change
            // is still reported on a later call.
            return;
        }

        synchronized (lock) {
            // Repeated calls with the same value send nothing; two true calls in a row send one
            // begin event.
            if (exposed == newExposed) {
                return;
            }
            exposed = newExposed;

            String adUnit = adUnitId;
            // The flag still flips when the ad unit id is empty, but no event is sent.
            if (TextUtils.isEmpty(adUnit)) {
                return;
            }

            if (exposed) {
                if (AdsRegistry.instance.helper.isReady(appContext)) {
                    AdsRegistry.instance.helper.trackEvent(appContext, adUnit, "beginAdUnitExposure");
                }
            } else {
                if (AdsRegistry.instance.helper.isReady(appContext)) {
                    AdsRegistry.instance.helper.trackEvent(appContext, adUnit, "endAdUnitExposure");
                }
            }
        }
    }

}
