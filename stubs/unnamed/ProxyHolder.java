// Stand-in for the ad SDK's pending proxy call and its completion callback.
package unnamed;

public final class ProxyHolder {
    public Callback callback;

    public interface Callback {
        void onComplete(boolean success);
    }
}
