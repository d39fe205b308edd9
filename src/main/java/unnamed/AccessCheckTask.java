/*
 * Runs the access check in the background and applies the answer on the main thread. onPreExecute
 * tells the listener it started, and doInBackground posts the request and keeps the reply's app
 * object in reply. onPostExecute stores the access fields only when success is "1", then always
 * calls onEnd. reply is written by the background step and read only after it returns.
 */
package unnamed;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.AppAccessListener;

import org.json.JSONObject;

/**
 * Asks the panel (app_access_check) whether this device may use the app. A completed answer is
 * stored as the app's access state (state, days left, source, unlock, code and billing) and handed
 * to the listener; a failed call reports success "0" and stores nothing.
 */
public final class AccessCheckTask extends BackgroundTask2 {
    public final AppAccessListener listener;
    public final ApiRequest request;
    /**
     * Starts empty, so a failed request still gives onPostExecute an object on which every
     * optString yields an empty string.
     */
    public JSONObject reply = new JSONObject();

    public AccessCheckTask(AppAccessListener listener, ApiRequest request) {
        super((byte) 0);
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final Object doInBackground() {
        try {
            reply = new JSONObject(StreamUtils.request("https://service.example/api", request)).getJSONObject("LANTEVIK_APP");
            // A reply without a success field counts as "0".
            return reply.optString("success", "0");
        } catch (Exception e) {
            // A failure in the request, in the JSON parse or from a missing app object leaves
            // reply as it was, and the check reports "0".
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        JSONObject r = reply;
        String success = (String) result;
        if ("1".equals(success)) {
            Callback.setAccessState(r.optString("status"));
            Callback.setAccessDaysLeft(r.optString("days_left"));
            Callback.setAccessExpiresOn(r.optString("expires_on"));
            Callback.setAccessSource(r.optString("source"));
            // String.valueOf turns a missing or non-object field into the text "null".
            Callback.setUnlockJson(String.valueOf(r.optJSONObject("unlock")));
            Callback.setCodeJson(String.valueOf(r.optJSONObject("code")));
            Callback.setBillingJson(String.valueOf(r.optJSONObject("billing")));
        }
        // The second value says the reply was verified, i.e. the check itself completed.
        listener.onEnd(success, success, r.optString("status"), r.optString("expires_on"), r.optString("days_left"),
                r.optString("trial_label"), r.optString("title"), r.optString("message"), r.optString("subscribe_url"),
                r.optString("subscribe_label"), r.optString("free_request"), r.optString("requested"));
    }
}
