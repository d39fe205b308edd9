/*
 * Sends the stored request data to a remote licence endpoint on the thread that runs this task,
 * then reads a status, message and code from the JSON reply. These go into an ActivationResultTask
 * posted through the handler, so the two text views are handled on the handler's thread and not
 * here. A failed request or a parse error never escapes run; it ends in the same post with an
 * empty code.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;


import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivationTask implements Runnable {
    public final ReportHelper owner;
    public final JsonObject requestData;
    public final Handler handler;
    public final ListenerDispatcher listener;
    public final String key;
    public final TextView codeView;
    public final TextView messageView;

    public ActivationTask(ReportHelper auth, JsonObject card, Handler handler, ListenerDispatcher listener, String key, TextView codeLabel, TextView messageLabel) {
        this.owner = auth;
        this.requestData = card;
        this.handler = handler;
        this.listener = listener;
        this.key = key;
        this.codeView = codeLabel;
        this.messageView = messageLabel;
    }

    @Override
    public final void run() {
        // status stays "0" unless the app entry supplies a success value, so every path posts some
        // status.
        JsonObject requestData = this.requestData;
        String status = "0";
        String message = "";
        String rawMessage = "";
        String code;
        try {
            String jsonPayload = StreamUtils.request("https://license.example/api", ApiClient.wrapRequest(requestData));
            JSONObject parsedResponse = new JSONObject(jsonPayload);
            // The app entry may come either as an array or as a single object
            JSONArray appArray = parsedResponse.optJSONArray("LANTEVIK_APP");
            JSONObject appObject;
            // An empty array falls through to the object lookup, which returns null when the key
            // holds an array, so the code ends up empty.
            if (appArray != null && appArray.length() > 0) {
                appObject = appArray.optJSONObject(0);
            } else {
                appObject = parsedResponse.optJSONObject("LANTEVIK_APP");
            }
            if (appObject != null) {
                status = appObject.optString("success", "0");
                rawMessage = appObject.optString("MSG", "");
                String rawCode = appObject.optString("code", "");
                String trimmedCode = "";
                if (rawCode != null) {
                    trimmedCode = rawCode.replaceAll("", "");
                    // Keep at most 16 characters of the code
                    if (trimmedCode.length() > 16) {
                        trimmedCode = trimmedCode.substring(0, 16);
                    }
                }
                code = trimmedCode;
                message = rawMessage;
            } else {
                code = "";
            }
        } catch (Exception e) {
            // rawMessage is still empty unless MSG was read before the failure, and status keeps
            // whatever value it held by then.
            message = rawMessage;
            code = "";
        }
        // Built after the try so that success and failure both reach the same result task.
        ActivationResultTask resultTask = new ActivationResultTask(this.owner, status, message, code, this.listener, this.key, this.codeView, this.messageView);
        Handler handler = this.handler;
        handler.post(resultTask);
    }
}
