/*
 * Runs one panel request through BackgroundTask2. onPreExecute tells the listener it started,
 * doInBackground posts the form and reads the reply's success flag, and onPostExecute reports the
 * outcome with the parsed reply.
 */
package unnamed;

import lantevik.streambox.interfaces.UnlockListener;

import org.json.JSONObject;

/** Sends one unlock request to the panel (kind 0 the buy link, kind 1 a code redeem) and reports whether it succeeded. */
public final class ApiRequest2 extends BackgroundTask2 {
    public final UnlockListener listener;
    public final ApiRequest request;
    public JSONObject reply = new JSONObject();

    public ApiRequest2(UnlockListener listener, ApiRequest request, byte kind) {
        super(kind);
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
            // A missing success field counts as "0", which means failure.
            return reply.optString("success", "0");
        } catch (Exception e) {
            // reply is assigned only when the full parse succeeds, so after any failure it is
            // still the empty object it started as.
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Only the exact string "1" counts as success; every other value reports failure.
        listener.onEnd("1".equals(result), new ParsedResult(reply));
    }
}
