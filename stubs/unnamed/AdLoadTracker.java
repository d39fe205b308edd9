// Stand-in for the ad SDK's tracker of an ad load, told when the load completed.
package unnamed;

public final class AdLoadTracker {
    public final Listener listener;

    public AdLoadTracker(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onLoaded();
    }
}
