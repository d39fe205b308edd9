/*
 * Background task that sends an ApiRequest to the user service and parses the JSON reply into
 * ItemUsers. It then passes a success flag, a retry delay and the list to a UsersCallback.
 * doInBackground fills users and retryDelay, and onPostExecute reads them afterwards.
 */
package unnamed;

import java.util.ArrayList;

import lantevik.streambox.item.ItemUsers;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserLoadTask extends BackgroundTask2 {

    public final ApiRequest request;
    public final UsersCallback callback;

    public final ArrayList<ItemUsers> users = new ArrayList<>();
    public int retryDelay = 0;

    public UserLoadTask(ApiRequest request, UsersCallback callback) {
        super((byte) 0);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        try {
            String response = StreamUtils.request("https://service.example/api", request);

            JSONObject object = new JSONObject(response);

            // The server asks to wait before the next request.
            if (object.optInt("throttled", 0) == 1) {
                // retry_after defaults to 60 and is raised to at least 1, so a throttled reply
                // always gives a positive delay; for example, retry_after 0 becomes 1.
                retryDelay = Math.max(1, object.optInt("retry_after", 60));
            }

            JSONArray dataArray = object.optJSONArray("LANTEVIK_APP");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject row = dataArray.optJSONObject(i);
                    // Rows that are not objects, or that contain a success key, are skipped.
                    if (row == null || row.has("success")) continue;
                    String dnsBase = row.optString("dns_base", "").trim();
                    // Rows with a blank dns_base are dropped, and the trimmed value is what gets
                    // stored.
                    if (dnsBase.isEmpty()) continue;
                    users.add(new ItemUsers(
                            row.optString("id", ""),
                            row.optString("user_type", ""),
                            row.optString("user_name", ""),
                            row.optString("user_password", ""),
                            dnsBase,
                            row.optString("device_id", "")
                    ));
                }
            }
            return "1";
        } catch (Exception e) {
        }
        // Any exception, such as a failed request or malformed JSON, ends here with "0". Users
        // added before the failure stay in the list.
        return "0";
    }

    @Override
    public final void onPostExecute(Object s) {
        // Only the string "1" counts as success, and retryDelay stays 0 unless the reply was
        // throttled.
        callback.onEnd("1".equals((String) s), retryDelay, users);
    }

}
