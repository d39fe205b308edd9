/*
 * Runs one of two background jobs, chosen by the constructor. The LauncherActivity constructor
 * picks mode 0, which fetches announcements. The Context constructor picks mode 1, which collects
 * hidden category ids. Mode 1 asks up to three sources (app-wide, customer account and user line),
 * merges each answer's ids and names into live, movie and series sections, and stores the result
 * when at least one source answered. Mode 0 skips the fetch when the notification center reports
 * its server ready; otherwise it stores the announcement items in preferences. doInBackground
 * returns "1" or "0", and onPostExecute acts only on a mode 0 "1".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import lantevik.streambox.activity.LauncherActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyncTask extends BackgroundTask2 {

    public final Context context;
    public final ApiClient            api;
    public final    SettingsSession   prefs;
    /**
     * 0 means announcements and 1 means hidden categories; it is fixed by whichever constructor
     * ran.
     */
    public final    byte              mode;

    /** Concat {@code incoming} section ids into {@code target}'s section. */
    public static void mergeSyncIds(JSONObject target, JSONObject incoming) {
        // A missing "sync" key defaults to 1, so only an explicit 0 or a null answer is skipped.
        if (incoming == null || incoming.optInt("sync", 1) == 0) return;
        for (String type : new String[]{"live", "movie", "series"}) {
            JSONObject src = incoming.optJSONObject(type);
            JSONObject dst = target.optJSONObject(type);
            if (src == null || dst == null) continue;
            // Arrays are appended without removing duplicates; target ids [a] plus incoming [a,b]
            // give [a,a,b].
            appendIds(dst, "ids", src.optJSONArray("ids"));
            appendIds(dst, "names", src.optJSONArray("names"));
        }
    }

    /**
     * Creates the target array when it is missing and skips empty strings. An exception partway
     * through is swallowed and leaves the target partly filled.
     */
    public static void appendIds(JSONObject dst, String key, JSONArray from) {
        if (from == null) return;
        try {
            JSONArray to = dst.optJSONArray(key);
            if (to == null) { to = new JSONArray(); dst.put(key, to); }
            for (int i = 0; i < from.length(); i++) {
                String v = from.optString(i, "");
                if (!v.isEmpty()) to.put(v);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Both keys exist from the start, so appendIds and later readers find arrays under "ids" and
     * "names".
     */
    public static JSONObject newSyncSection() throws JSONException {
        JSONObject section = new JSONObject();
        section.put("ids", new JSONArray());
        section.put("names", new JSONArray());
        return section;
    }

    /** Send the request; return the app object of the response or null. */
    public static JSONObject fetchAppJson(ApiRequest ireq) {
        try {
            String json = StreamUtils.request("https://sync.example/api", ireq);
            // An empty response, a request failure and a parse failure all end in null.
            if (!json.isEmpty()) {
                return new JSONObject(json).optJSONObject("LANTEVIK_APP");
            }
        } catch (Exception ignored) { }
        return null;
    }

    public SyncTask(LauncherActivity context) {
        super((byte) 0);
        this.mode = 0;
        // Only the application context is kept, not the activity that was passed in.
        this.context = context.getApplicationContext();
        this.api = new ApiClient(this.context, (byte) 2);
        this.prefs = new SettingsSession(this.context, (byte) 1);
    }
    
    public SyncTask(Context context) {
        super((byte) 0);
        this.mode = 1;
        this.context = context.getApplicationContext();
        this.api = new ApiClient(this.context, (byte) 2);
        this.prefs = new SettingsSession(this.context, (byte) 1);
    }

    @Override
    public final Object doInBackground() {
        switch (mode) {
            case 1:
                try {
                    // All three sections are created first, so mergeSyncIds always finds a target
                    // for each type.
                    JSONObject merged = new JSONObject();
                    merged.put("live", newSyncSection());
                    merged.put("movie", newSyncSection());
                    merged.put("series", newSyncSection());
                    // A single answering source is enough to overwrite the stored value, even if
                    // it adds no ids.
                    boolean fetched = false;

                    // App-wide sync cats
                    boolean scoped = true;
                    // If the config cannot be read, scoped stays true and the hand-built request
                    // is used.
                    try {
                        scoped = prefs.getConfig().isEnabled("cat_scope");
                    } catch (Exception ignored) { }
                    ApiRequest appReq;
                    if (scoped) {
                        String server = CategorySyncTask.resolveUserUrl(context, prefs);
                        JsonObject params = new JsonObject();
                        params.putString("helper_name", "get_hidden_categories");
                        params.putString("application_id", ((Context) api.primary).getPackageName());
                        params.putString("platform", "android");
                        // The server parameter is left out when no user URL resolves.
                        if (!server.isEmpty()) {
                            params.putString("server", server);
                        }
                        appReq = ApiClient.wrapRequest(params);
                    } else {
                        appReq = api.getHiddenCategoriesRequest();
                    }
                    JSONObject appObj = fetchAppJson(appReq);
                    if (appObj != null) fetched = true;
                    mergeSyncIds(merged, appObj);

                    // IPTV
                    String mac = prefs.getCustomerId();
                    String sn  = prefs.getCustomerAuthToken();
                    // The customer source is asked only when the id is non-empty and not "0" and
                    // the token is non-empty.
                    if (mac != null && !mac.isEmpty() && !"0".equals(mac) && !sn.isEmpty()) {
                        String iptvId = ((SharedPreferences) prefs.preferences).getString("active_iptv_id", "0");
                        JSONObject iptvObj = fetchAppJson(api.getHiddenCategories(mac, sn, iptvId));
                        if (iptvObj != null) fetched = true;
                        mergeSyncIds(merged, iptvObj);
                    }

                    // User line
                    String stalker = prefs.getUsername();
                    // The user-line source needs a non-empty username.
                    if (stalker != null && !stalker.isEmpty()) {
                        JSONObject stObj = fetchAppJson(api.getLineHiddenCategories(prefs.getServerUrl(), stalker));
                        if (stObj != null) fetched = true;
                        mergeSyncIds(merged, stObj);
                    }

                    if (fetched) {
                        CachePolicy cache = new CachePolicy(context);
                        String mergedJson = merged.toString();
                        if (mergedJson == null) mergedJson = "";
                        // Managed keys go through the cache; other keys are written straight to
                        // its preferences.
                        if (CacheKeys.isManaged("hidden_cats_panel")) {
                            cache.putCached("hidden_cats_panel", mergedJson, null);
                        } else {
                            try {
                                cache.preferences.edit().putString("hidden_cats_panel", mergedJson).apply();
                            } catch (Exception ignored) { }
                        }
                        // The shared counter advances once for each stored merge.
                        CachePolicy.updateCount.incrementAndGet();
                        return "1";
                    }
                } catch (Exception ignored) { }
                // Also reached on any exception, which drops everything merged so far even if
                // earlier sources answered.
                return "0";

            default: // 0: fetch and apply announcements
                try {
                    boolean isConnected = false;
                    try {
                        NotificationCenter fcm = NotificationCenter.instance;
                        // An exception during the readiness check counts as not connected.
                        isConnected = (fcm != null && fcm.isServerReady());
                    } catch (Exception ignored) { }

                    if (!isConnected) {
                        String mac = prefs.getCustomerId();
                        String sn  = prefs.getCustomerAuthToken();
                        // Credentials are sent only when both are valid; otherwise both are passed
                        // as null.
                        boolean hasRes = (mac != null && !mac.isEmpty() && !"0".equals(mac) && !sn.isEmpty());
                        String reqMac = hasRes ? mac : null;
                        String reqSn  = hasRes ? sn  : null;
                        String res = StreamUtils.request("https://sync.example/api", api.getAnnouncements(reqMac, reqSn));
                        if(!res.isEmpty()){     
                            JSONObject data = new JSONObject(res).optJSONObject("LANTEVIK_APP");
                            if (data != null) {
                                JSONArray items = data.optJSONArray("items");
                                if (items != null) {
                                    String itemsJson = items.toString();
                                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                                    editor.putString("ann_json", itemsJson != null ? itemsJson : "");
                                    editor.apply();
                                    // "1" only when the response held an items array; an empty or
                                    // malformed response gives "0".
                                    return "1";
                                }
                            }
                        }
                    }
                } catch (Exception ignored) { }
                return "0";
        }
    }

    @Override
    public final void onPostExecute(Object dataObj) {
        // Mode 1 produces no post-execute work; its result only matters through the stored value.
        switch (mode) {
            case 0:
                if ("1".equals((String) dataObj)) {
                    try {
                       // The registry is initialised before its pending action runs; a failing
                       // action is swallowed so the current activity is still notified.
                       NotificationCallbackRegistry.init(context);
                       Runnable postponed = (Runnable) NotificationCallbackRegistry.pendingAction.get();
                       if (postponed != null) {
                           try { postponed.run(); } catch (Exception ignored) { }
                       }
                       Activity ctx = (Activity) NotificationCallbackRegistry.currentActivity.get();
                       // The ready hook runs only when the registry holds a current activity.
                       if (ctx != null)  NotificationCallbackRegistry.onActivityReady(ctx);
                    } catch (Exception ignored) { }
                }
                break;
                
            default:
        }
    }
}
