/*
 * Fetches app details in the background and stores each in shared preferences, with true/false and
 * on/off text stored as booleans. It then passes update info to Callback, replaces the stored
 * select pages and refreshes the feature overrides. onPreExecute signals the listener's start,
 * doInBackground does all the network and storage work, and onPostExecute reports "1" or "0" with
 * any server message. Any exception along the way ends the work with "0" and keeps whatever was
 * already written.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.AboutListener;

/**
 * Loads the panel's app_details and keeps them as their readers read them: "true"/"false" and "on"/"off" values
 * as booleans (is_maintenance, billing_android...) but access_android, read as "on"/"off" text; the rest as strings
 * (apk_latest...); update fields also go to Callback. Then the panel's select pages and its feature overrides.
 */
public final class ConfigFetchTask extends BackgroundTask2 {
    public final Context context;
    public final AboutListener listener;
    /**
     * Holds the server's MSG text only when the reply has no details; otherwise it stays empty.
     */
    public String message = "";

    public ConfigFetchTask(Context context, AboutListener listener) {
        super((byte) 0);
        // The application context is kept, so the task holds no reference to the caller's activity
        // while it runs.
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
            // An empty response skips parsing and ends as a missing app object, giving "0" with an
            // empty message.
            JSONObject app = response.isEmpty() ? null : new JSONObject(response).optJSONObject("LANTEVIK_APP");
            JSONArray list = app == null ? null : app.optJSONArray("details");
            // Only the first entry of the details array is read.
            JSONObject details = list == null ? null : list.optJSONObject(0);
            if (details == null) {
                message = app == null ? "" : app.optString("MSG", "");
                return "0";
            }
            // Mode 0 is the private mode, so only this app reads the preferences file.
            SharedPreferences.Editor editor = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0).edit();
            for (Iterator<String> keys = details.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = details.opt(key);
                String text = String.valueOf(value);
                // && binds tighter than ||, so true/false text is always stored as a boolean, and
                // on/off is for every key but access_android. For example, billing_android "on"
                // stores true, while access_android "on" stores the string "on".
                if (text.matches("true|false") || text.matches("on|off") && !"access_android".equals(key)) {
                    editor.putBoolean(key, text.equals("true") || text.equals("on"));
                } else {
                    // A JSON null stores an empty string rather than the text "null"; numbers and
                    // other values store their text.
                    editor.putString(key, value == null || value == JSONObject.NULL ? "" : String.valueOf(value));
                }
            }
            // apply saves every key in one batch without waiting for the disk write.
            editor.apply();
            // A missing status counts as no update.
            Callback.setIsAppUpdate(details.optBoolean("app_update_status", false));
            try {
                // A version that isn't a whole number, such as "1.2", skips setAppNewVersion
                // instead of failing the task.
                Callback.setAppNewVersion(Integer.parseInt(details.optString("app_new_version", "0").trim()));
            } catch (NumberFormatException ignored) {
            }
            Callback.setAppRedirectUrl(details.optString("app_redirect_url", ""));
            // app is non-null here, because details came from it.
            JSONArray pages = app.optJSONArray("select_page");
            if (pages != null) {
                LocalDatabase db = new LocalDatabase(context);
                // All old pages are deleted first, so the table then holds exactly this reply's
                // pages. Without a select_page array, the table is left as it was.
                db.database.delete("select_page", null, null);
                for (int i = 0; i < pages.length(); i++) {
                    ContentValues row = new ContentValues();
                    for (String column : new String[]{"select_page_id", "title", "redirect_type", "page_data"}) {
                        // optString gives an empty string for a missing column, so every row gets
                        // all four columns.
                        row.put(column, pages.getJSONObject(i).optString(column));
                    }
                    db.database.insert("select_page", null, row);
                }
                db.close();
            }
            // The stored version goes along, so an unchanged set comes back without "f" and is kept.
            MediaFeatureController features = new SettingsSession(context, (byte) 1).getOverrides().features;
            JSONObject stored = features.loadFeatures();
            String reply = StreamUtils.request("https://service.example/api",
                    new ApiClient(context, (byte) 2).getAppFeatures(stored == null ? null : stored.optString("v")));
            // An empty reply keeps the stored features as they were.
            if (!reply.isEmpty()) {
                features.saveFeatures(new JSONObject(reply).optJSONObject("LANTEVIK_APP"));
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result is "1" or "0", and the middle argument is always empty.
        listener.onEnd((String) result, "", message);
    }
}
