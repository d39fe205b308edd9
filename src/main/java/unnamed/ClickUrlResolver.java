/*
 * Builds the URL to report for an ad click. A URL without the configured click pattern is returned
 * as given, and so is any URL when the click config is disabled. Otherwise a random query
 * parameter is appended. After that, a fixed click-type parameter is added when there is no touch
 * event; when there is one, a transform that depends on the measurement API status runs on
 * backgroundExecutor. getClickUrl passes in the tracker's last touch and attaches ClickUrlFallback
 * for any Throwable. The inner chain attaches ClickBuilderFallback, and both fallbacks use
 * callbackExecutor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class ClickUrlResolver {
    public final Context context;
    public final ClickConfig clickConfig;
    public final MeasurementHelper measurementManager;
    public final TouchTracker flags;
    public final Key callbackExecutor;
    public final Key backgroundExecutor;
    public final ScheduledExecutorService scheduler;

    public ClickUrlResolver(Context context, ClickConfig clickConfig, MeasurementHelper measurementManager, TouchTracker flags,
                            Key callbackExecutor, Key backgroundExecutor, ScheduledExecutorService scheduler) {
        this.context = context;
        this.clickConfig = clickConfig;
        this.measurementManager = measurementManager;
        this.flags = flags;
        this.callbackExecutor = callbackExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.scheduler = scheduler;
    }

    /**
     * The emptiness test comes first because contains would throw on a null URL. The pattern is
     * read from the shared settings store on every call.
     */
    public static boolean isClickUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(
                (CharSequence) AdsSettings.instance.store.get(AdKeys.CLICK_URL_PATTERN)
        );
    }

    public final dc2 getClickUrl(String url, Random random) {
        // Empty or null input skips the build entirely and goes to b5.r unchanged.
        if (TextUtils.isEmpty(url)) {
            return b5.r(url);
        }

        dc2 future = buildClickUrl(url, flags.lastTouch, random);
        return b5.D(future, Throwable.class, new ClickUrlFallback(this, url, (byte) 1), callbackExecutor);
    }

    public final dc2 buildClickUrl(String url, MotionEvent motionEvent, Random random) {
        try {
            AdsSettings settings = AdsSettings.instance;
            SettingsStore2 store = settings.store;
            // This value is written to the click-type parameter only on the path with no touch
            // event.
            final int adClickFlowType = 11;
            if (!url.contains((CharSequence) store.get(AdKeys.CLICK_URL_PATTERN))
                    || clickConfig.isDisabled()) {
                return b5.r(url);
            }

            Uri.Builder builder = Uri.parse(url).buildUpon();
            // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the parameter is always a
            // non-negative decimal.
            builder.appendQueryParameter(
                    (String) store.get(AdKeys.CLICK_RANDOM_PARAM),
                    String.valueOf(random.nextInt(Integer.MAX_VALUE))
            );
            if (motionEvent == null) {
                builder.appendQueryParameter(
                        (String) store.get(AdKeys.CLICK_TYPE_PARAM),
                        String.valueOf(adClickFlowType)
                );
                return b5.r(builder.toString());
            }

            // Query the measurement API status before attaching the click event
            MeasurementHelper helper = measurementManager;
            dc2 apiStatus;
            try {
                // The futures handle is stored on the helper before its status is requested. A
                // null handle or any thrown exception goes to b5.x instead of escaping.
                gl2 futures = gl2.b(helper.context);
                helper.futures = futures;
                apiStatus = futures == null
                        ? b5.x(new IllegalStateException("MeasurementManagerFutures is null"))
                        : futures.c();
            } catch (Exception e) {
                apiStatus = b5.x(e);
            }
            return b5.D(
                    b5.F(
                            lu7.r(apiStatus),
                            new ClickUrlTransform(this, builder, url, motionEvent, (byte) 1),
                            backgroundExecutor
                    ),
                    Throwable.class,
                    new ClickBuilderFallback(this, builder, (byte) 3),
                    callbackExecutor
            );
        } catch (Exception e) {
            // Any exception raised while building, for example from the settings store or URI
            // parsing, goes to b5.x instead of being thrown.
            return b5.x(e);
        }
    }
}
