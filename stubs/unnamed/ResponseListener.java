// Stand-in for the ad SDK's base of its remote result listeners (session and consent).
package unnamed;

public interface ResponseListener {
    default void onError(String message) {
    }

    default void onResult(SessionData data) {
    }
}
