/*
 * Two-step callback: onStart first, then onEnd with status, message and a JSON object.
 */
package lantevik.streambox.interfaces;

import org.json.JSONObject;

public interface BillingListener {
    void onStart();
    void onEnd(String success, String message, JSONObject jsonObject);
}
