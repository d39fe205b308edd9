/*
 * A LooperHandler that reports failures. processMessage rethrows any Throwable, after first
 * passing it to VolumeUtils.reportError when the ads registry has a context and the
 * HANDLER_ERROR_REPORTING flag is on. handleMessage catches any Exception and passes it to the ads
 * helper's reportException instead of rethrowing it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class SafeMessageHandler extends LooperHandler {

    public SafeMessageHandler(Looper looper, byte byteValue) {
        super(looper, byteValue);
    }

    @Override
    public final void processMessage(Message message) {
        try {
            super.processMessage(message);
        } catch (Throwable throwable) {
            boolean reportingEnabled;
            AdsRegistry adsDispatcher = AdsRegistry.INSTANCE;
            UrlMatcher urlMatcher = adsDispatcher.urlMatcher;
            Context context = adsDispatcher.helper.context;
            if(context != null) {
                try {
                    // If reading the flag throws IllegalStateException, reporting is treated as
                    // off.
                    reportingEnabled = (boolean) FeatureFlags.HANDLER_ERROR_REPORTING.get();
                }
                catch(IllegalStateException e) {
                    reportingEnabled = false;
                }

                if(reportingEnabled) {
                    VolumeUtils.reportError(context, throwable);
                }
            }

            // Rethrown, so reporting never hides the original failure from the caller.
            throw throwable;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        }
        catch(Exception e) {
            AdsRegistry.INSTANCE.helper.reportException("AdMobHandler.handleMessage", e);
        }
    }
}
