/*
 * Two-step callback whose onEnd carries status, message, customer id, auth token, expiry and
 * device counts, all as strings.
 */
package lantevik.streambox.interfaces;

public interface CustomerAuthListener {
    void onStart();
    void onEnd(String success, String message, String customerId, String authToken,
               String authExpiry, String devicesUsed, String devicesAllowed);
}
