// Stand-in for the ad SDK's consent result listener.
package unnamed;

public interface ConsentListener extends ResponseListener {
    void onResult(ConsentData data);
}
