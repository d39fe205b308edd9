/*
 * Writes each load outcome into the static InterstitialLoader.loadedAd: a result replaces the held
 * ad and an error clears it.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Keeps the loaded interstitial for ApiClient.showInterstitialAd; a failed load leaves none. */
public final class InterstitialLoadListener extends AdLoadResultCallback {

    @Override
    public void onResult(@NonNull Object data) {
        // The result must be an InterstitialHolder, or the cast throws ClassCastException and the
        // earlier ad stays.
        InterstitialLoader.loadedAd = (InterstitialHolder) data;
    }

    @Override
    public void onError(@NonNull ResultError error) {
        InterstitialLoader.loadedAd = null;
    }
}
