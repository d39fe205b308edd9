// Stand-in for the ad SDK's ad error listener.
package unnamed;

public interface AdErrorListener {
    void onError(AdError error);
}
