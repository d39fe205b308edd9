package lantevik.streambox.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdditionalSessionProvider;
import unnamed.CastMediaPolicy;
import unnamed.CastReceiverConfig;
import unnamed.CastSessionConfig;
import unnamed.CastSettings;
import unnamed.ErrorLog;
import unnamed.LaunchConfig;

public class CastOptionsProvider {

    public CastSettings getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        // Each call builds fresh empty lists, so no button actions or secondary providers are set.
        LaunchConfig launchOptions = new LaunchConfig();
        List<AdditionalSessionProvider> secondaryProviders = new ArrayList<>();
        CastSessionConfig sessionConfig = CastSettings.DEFAULT_SESSION_CONFIG;
        // Settings are built only when the default session config is non-null. Otherwise the error
        // is logged and null is returned, so callers must handle null.
        if (sessionConfig != null) {
            CastReceiverConfig receiverConfig = CastSettings.DEFAULT_RECEIVER_CONFIG;
            CastMediaPolicy mediaPolicy = CastSettings.DEFAULT_MEDIA_POLICY;
            return new CastSettings(
                    "CC1AD845",
                    buttonActions,
                    false,
                    launchOptions,
                    true,
                    sessionConfig,
                    true,
                    0.05000000074505806D, false, false,
                    false,
                    secondaryProviders,
                    true,
                    false,
                    receiverConfig,
                    mediaPolicy,
                    false,
                    false);
        }
        ErrorLog.error("use Optional.orNull() instead of Optional.or(null)");
        return null;
    }

    public List<AdditionalSessionProvider> getAdditionalSessionProviders(Context context) {
        // Returns null, not an empty list, so callers must null-check.
        return null;
    }
}
