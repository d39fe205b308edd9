// Stand-in for the app's interstitial callbacks: the load listener (no arguments) and the dismissal callback.
package unnamed;

public final class InterstitialCallback {
    public final ApiClient client;
    public final InterstitialLoader loader;
    public final int index;
    public final String name;

    public InterstitialCallback() {
        this(null, null, 0, null);
    }

    public InterstitialCallback(ApiClient client, InterstitialLoader loader, int index, String name) {
        this.client = client;
        this.loader = loader;
        this.index = index;
        this.name = name;
    }

}
