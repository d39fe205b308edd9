// Stand-in for the ad SDK's service registry: one object serves as every service, nothing is ready or reported.
package unnamed;

import android.content.Context;

public final class AdsRegistry {
    public static final AdsRegistry INSTANCE = new AdsRegistry();
    public static final AdsRegistry instance = INSTANCE;
    public static final AdsRegistry current = INSTANCE;
    public static final DefaultClock clock = DefaultClock.DEFAULT;

    public final AdsRegistry helper = this;
    public final AdsRegistry errorReporter = this;
    public final AdsRegistry errorLog = this;
    public final AdsRegistry naming = this;
    public final AdsRegistry runtime = this;
    public final AdUrlHelper urlHelper = new AdUrlHelper();
    public final UrlMatcher urlMatcher = new UrlMatcher();
    public final UrlMatcher matcher = urlMatcher;
    public final AdsLayoutService layoutService = new AdsLayoutService();
    public final KeyInfo keyInfo = new KeyInfo(false, null, 0, null, 0, 0, null);
    public Context context;

    public boolean isReady(Context context) {
        return false;
    }

    public void trackEvent(Context context, String adUnit, String event) {
    }

    public void reportException(String where, Throwable error) {
    }

    public void report(String where, Throwable error) {
    }

    public String getStoreName(Context context, String name) {
        return name;
    }

    public AdsRegistry getState() {
        return this;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }
}
