// Stand-in for the ad SDK's remote flags; none is served here, so each keeps its default.
package unnamed;

import android.content.Context;

public final class AdKeys {
    public static final AdKey ADURL_KEY = new AdKey("ADURL_KEY", false);
    public static final AdKey CALLBACK_FLAG = new AdKey("CALLBACK_FLAG", false);
    public static final AdKey CLICK_RANDOM_PARAM = new AdKey("CLICK_RANDOM_PARAM", "");
    public static final AdKey CLICK_TYPE_PARAM = new AdKey("CLICK_TYPE_PARAM", "");
    public static final AdKey CLICK_URL_PATTERN = new AdKey("CLICK_URL_PATTERN", "/aclk");
    public static final AdKey CONDITIONAL_RELOAD = new AdKey("CONDITIONAL_RELOAD", false);
    public static final AdKey CONTEXT_SHOW_MIN_VERSION = new AdKey("CONTEXT_SHOW_MIN_VERSION", 0);
    public static final AdKey COPY_REQUEST_EXTRAS = new AdKey("COPY_REQUEST_EXTRAS", false);
    public static final AdKey CUSTOM_POOL_ENABLED = new AdKey("CUSTOM_POOL_ENABLED", false);
    public static final AdKey DISPATCH_ENABLED = new AdKey("DISPATCH_ENABLED", false);
    public static final AdKey ENGINE_RELOAD_DELAY_MS = new AdKey("ENGINE_RELOAD_DELAY_MS", 1000);
    public static final AdKey INTERSTITIAL_FLAG = new AdKey("INTERSTITIAL_FLAG", false);
    public static final AdKey LIFECYCLE_TIMEOUT = new AdKey("LIFECYCLE_TIMEOUT", 1000L);
    public static final AdKey LOWERCASE_AD_UNIT_ID = new AdKey("LOWERCASE_AD_UNIT_ID", false);
    public static final AdKey MERGE_ADAPTER_CONFIGS = new AdKey("MERGE_ADAPTER_CONFIGS", false);
    public static final AdKey NATIVE_IMAGE_EXTRAS = new AdKey("NATIVE_IMAGE_EXTRAS", false);
    public static final AdKey NATIVE_VIDEO_ERRORS = new AdKey("NATIVE_VIDEO_ERRORS", false);
    public static final AdKey OMID_DISPLAY_LOGGING = new AdKey("OMID_DISPLAY_LOGGING", false);
    public static final AdKey PARAM_NAME_KEY = new AdKey("PARAM_NAME_KEY", "");
    public static final AdKey POOL_SIZE = new AdKey("POOL_SIZE", 1);
    public static final AdKey POOL_THREAD_PRIORITY = new AdKey("POOL_THREAD_PRIORITY", 10);
    public static final AdKey PRECONNECT_ERROR_REPORTING = new AdKey("PRECONNECT_ERROR_REPORTING", false);
    public static final AdKey PRECONNECT_PING_ENABLED = new AdKey("PRECONNECT_PING_ENABLED", false);
    public static final AdKey RENDERING_TIMING_FLAG = new AdKey("RENDERING_TIMING_FLAG", false);
    public static final AdKey REPLACE_PARAM_FLAG = new AdKey("REPLACE_PARAM_FLAG", false);
    public static final AdKey REPORT_KEY_STATUS = new AdKey("REPORT_KEY_STATUS", false);
    public static final AdKey REPORT_OMID_ERRORS = new AdKey("REPORT_OMID_ERRORS", false);
    public static final AdKey SIGNALS_ENABLED = new AdKey("SIGNALS_ENABLED", false);
    public static final AdKey SIGNALS_LIMIT = new AdKey("SIGNALS_LIMIT", 0);
    public static final AdKey SIGNAL_ADAPTER_ALLOWLIST = new AdKey("SIGNAL_ADAPTER_ALLOWLIST", "");
    public static final AdKey SIGNAL_TIMEOUT_DISABLED = new AdKey("SIGNAL_TIMEOUT_DISABLED", false);
    public static final AdKey SIGNAL_TIMEOUT_MS = new AdKey("SIGNAL_TIMEOUT_MS", 1000L);
    public static final AdKey SKIP_PARAM_FLAG = new AdKey("SKIP_PARAM_FLAG", false);
    public static final AdKey TRACK_URIS = new AdKey("TRACK_URIS", false);
    public static final AdKey adInfoTimeout = new AdKey("adInfoTimeout", 1000);
    public static final AdKey asyncInit = new AdKey("asyncInit", false);
    public static final AdKey clickAllowedPackages = new AdKey("clickAllowedPackages", "");
    public static final AdKey clickOverrideEnabled = new AdKey("clickOverrideEnabled", false);
    public static final AdKey clickOverrideValue = new AdKey("clickOverrideValue", false);
    public static final AdKey contentInfoTimeout = new AdKey("contentInfoTimeout", 1000);
    public static final AdKey contextSignalEnabled = new AdKey("contextSignalEnabled", false);
    public static final AdKey createRequestTimeout = new AdKey("createRequestTimeout", 1000);
    public static final AdKey deviceSignalTimeout = new AdKey("deviceSignalTimeout", 1000);
    public static final AdKey logAlpha = new AdKey("logAlpha", false);
    public static final AdKey logContainedInScrollView = new AdKey("logContainedInScrollView", false);
    public static final AdKey logLayoutTypes = new AdKey("logLayoutTypes", false);
    public static final AdKey logMediaViewMatrix = new AdKey("logMediaViewMatrix", false);
    public static final AdKey logScrollViewType = new AdKey("logScrollViewType", false);
    public static final AdKey logViewPath = new AdKey("logViewPath", false);
    public static final AdKey popupWindowFlags = new AdKey("popupWindowFlags", 0);
    public static final AdKey primaryContextTimeout = new AdKey("primaryContextTimeout", 1000);
    public static final AdKey providerFactoryTimeout = new AdKey("providerFactoryTimeout", 1000);
    public static final AdKey requestInfoTimeout = new AdKey("requestInfoTimeout", 1000);
    public static final AdKey scrollViewSignals = new AdKey("scrollViewSignals", false);
    public static final AdKey secondaryContextTimeout = new AdKey("secondaryContextTimeout", 1000);
    public static final AdKey serviceSignalTimeout = new AdKey("serviceSignalTimeout", 1000);
    public static final AdKey signalBuilderTimeout = new AdKey("signalBuilderTimeout", 1000);
    public static final AdKey signalComponentTimeout = new AdKey("signalComponentTimeout", 1000);
    public static final AdKey signalFactoryTimeout = new AdKey("signalFactoryTimeout", 1000);
    public static final AdKey signalModuleTimeout = new AdKey("signalModuleTimeout", 1000);
    public static final AdKey tertiaryContextTimeout = new AdKey("tertiaryContextTimeout", 1000);
    public static final AdKey timerSignalTimeout = new AdKey("timerSignalTimeout", 1000);
    public static final AdKey versionCheckBypass = new AdKey("versionCheckBypass", false);
    public static final AdKey versionCheckEnabled = new AdKey("versionCheckEnabled", false);

    /** Loads the served flag values; none are served here. */
    public static void init(Context context) {
    }
}
