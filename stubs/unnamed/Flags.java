// Stand-in for the ad SDK's flags, with their defaults: the optional features are off.
package unnamed;

public final class Flags {
    public static final Flag queryInfoEnabled = new Flag("gads:query_info:enabled", Boolean.FALSE);
    public static final Flag rejectEmptyUrls = new Flag("gads:ping:reject_empty_urls", Boolean.TRUE);
    public static final Flag appendAttemptParam = new Flag("gads:ping:append_attempt", Boolean.FALSE);
    public static final Flag attachAdSessionHeader = new Flag("gads:ping:ad_session_header", Boolean.FALSE);
    public static final Flag adSessionHeaderName = new Flag("gads:ping:ad_session_header_name", "");
    public static final Flag logAdFailures = new Flag("gads:log:ad_failures", Boolean.FALSE);
    public static final Flag appOpenListenerFlag = new Flag("gads:app_open:listener", Boolean.FALSE);
    public static final Flag interstitialListenerFlag = new Flag("gads:interstitial:listener", Boolean.FALSE);
    public static final Flag reportSignalErrors = new Flag("gads:signals:report_errors", Boolean.FALSE);
    public static final Flag reportTiming = new Flag("gads:binder:report_timing", Boolean.FALSE);
    public static final Flag reportCallStart = new Flag("gads:binder:report_call_start", Boolean.FALSE);
    public static final Flag itemLimit = new Flag("gads:cache:item_limit", 10L);
    public static final Flag retryLimit = new Flag("gads:cache:retry_limit", 3L);
    public static final Flag batchLimit = new Flag("gads:cache:batch_limit", 10L);
    public static final Flag primaryLabel = new Flag("gads:cache:primary_label", "");
    public static final Flag secondaryLabel = new Flag("gads:cache:secondary_label", "");
    public static final Flag timeoutMillis = new Flag("gads:cache:timeout_ms", 10000L);
    public static final Flag delayMillis = new Flag("gads:cache:delay_ms", 1000L);
    public static final Flag intervalMillis = new Flag("gads:cache:interval_ms", 60000L);
    public static final Flag expiryMillis = new Flag("gads:cache:expiry_ms", 3600000L);
    public static final Flag defaultMillis = new Flag("gads:cache:default_ms", 1000L);
    public static final FeatureFlag sharedState = new FeatureFlag("shared_state", 1, 1L, false);

    private Flags() {
    }
}
