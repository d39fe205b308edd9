/*
 * A base callback with one required navigation hook. Every other hook has an empty default, and
 * onExtraCallbackWithResult returns null, so a subclass overrides only what it needs.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class TabCallback {
    public abstract void onNavigationEvent(int i, Bundle extras);

    public void onExtraCallback(String callbackName, Bundle args) {
    }

    public Bundle onExtraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    public void onChannelEvent(int channel, int timeMs, Bundle args) {
    }

    public void onReady(Bundle args) {
    }

    public void onMessage(String message, Bundle args) {
    }

    public void onValidationResult(int validationStatus, Uri origin, boolean immediate, Bundle bundle) {
    }
}
