// Stand-in for the ad SDK's full-screen content callback; it forwards to the app's callback.
package unnamed;

public final class FullScreenCallback {
    public final InterstitialCallback callback;

    public FullScreenCallback(InterstitialCallback callback) {
        this.callback = callback;
    }
}
