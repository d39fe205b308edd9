package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.AboutListener;

/**
 * Loads the panel's app_details and keeps them: "true"/"false" values as booleans (is_maintenance,
 * is_apk, is_vpn...), the rest as strings (access_android, apk_latest...); update fields also go to Callback.
 */
public final class ConfigFetchTask extends BackgroundTask2 {
    public final Context context;
    public final AboutListener listener;
    public String message = "";

    public ConfigFetchTask(Context context, AboutListener listener) {
        super((byte) 0);
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final Object doInBackground() {
        try {
            String response = StreamUtils.request("https://service.example/api", new ApiClient(context, (byte) 2).getAppDetails());
            JSONObject app = response.isEmpty() ? null : new JSONObject(response).optJSONObject("LANTEVIK_APP");
            JSONArray list = app == null ? null : app.optJSONArray("details");
            JSONObject details = list == null ? null : list.optJSONObject(0);
            if (details == null) {
                message = app == null ? "" : app.optString("MSG", "");
                return "0";
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0).edit();
            for (Iterator<String> keys = details.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = details.opt(key);
                if ("true".equals(value) || "false".equals(value) || value instanceof Boolean) {
                    editor.putBoolean(key, Boolean.parseBoolean(String.valueOf(value)));
                } else {
                    editor.putString(key, value == null || value == JSONObject.NULL ? "" : String.valueOf(value));
                }
            }
            editor.apply();
            Callback.setIsAppUpdate(details.optBoolean("app_update_status", false));
            try {
                Callback.setAppNewVersion(Integer.parseInt(details.optString("app_new_version", "0").trim()));
            } catch (NumberFormatException ignored) {
            }
            Callback.setAppRedirectUrl(details.optString("app_redirect_url", ""));
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        listener.onEnd((String) result, "", message);
    }
}
