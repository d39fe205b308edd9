/*
 * Runs as a BackgroundTask2. onPreExecute calls the listener's onStart. doInBackground normalizes
 * the server URL, fetches player_api.php with the form and parses the JSON into the user, server
 * and message fields. onPostExecute hands "1" or "0" with those fields to onEnd, so after an early
 * failure they stay null or empty.
 */
package unnamed;

import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

import org.json.JSONObject;

/** Logs in to an Xtream server: posts the credentials form to player_api.php and reads user_info and server_info. */
public final class RequestTask extends BackgroundTask2 {
    public final LoginListener listener;
    public final String serverUrl;
    public final ApiRequest form;
    public ItemLoginUser user;
    public ItemLoginServer server;
    public String message = "";

    public RequestTask(LoginListener listener, String serverUrl, ApiRequest form) {
        super((byte) 0);
        this.listener = listener;
        this.serverUrl = serverUrl;
        this.form = form;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final Object doInBackground() {
        try {
            // A server typed without the scheme or with a trailing slash (sign-in and saved users alike).
            String url = serverUrl.replace(" ", "");
            if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
            if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
            JSONObject root = new JSONObject(StreamUtils.fetchText(url + "/player_api.php", form));
            JSONObject u = root.getJSONObject("user_info");
            message = u.optString("message", "");
            // auth 0 is a refused login.
            if (u.optInt("auth", 1) == 0) {
                return "0";
            }
            user = new ItemLoginUser(u.optString("username"), u.optString("password"), message,
                    u.optString("status"), u.optString("exp_date"), u.optString("active_cons"),
                    u.optString("max_connections"));
            JSONObject s = root.optJSONObject("server_info");
            // server_info is optional; without it server stays null.
            if (s != null) {
                server = new ItemLoginServer(s.optBoolean("xui", false), s.optString("url"), s.optString("port"),
                        s.optString("https_port"), s.optString("server_protocol", "http"));
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        listener.onEnd((String) result, user, server, message);
    }
}
