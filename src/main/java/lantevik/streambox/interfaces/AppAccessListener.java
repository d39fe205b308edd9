/*
 * Callback with onStart and an onEnd carrying twelve strings covering access state, expiry, days
 * left, trial text, subscribe link and request details.
 */
package lantevik.streambox.interfaces;

public interface AppAccessListener {
    void onStart();
    void onEnd(String success, String verifyStatus, String state, String expiresOn, String daysLeft,
               String trialMessage, String title, String message, String subscribeUrl,
               String subscribeLabel, String requestEnabled, String requestStatus);
}
