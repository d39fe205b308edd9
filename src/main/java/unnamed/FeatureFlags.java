/*
 * Holds constant feature flags, all false except the backoff cap of 8, plus static helpers. One
 * helper keeps a view's long-click state in line with its listener. Another pair loads and stores
 * a JSON list of history objects under "history" in the private "local_videos" preferences. Each
 * flag's value is fixed at construction, and both Flag readers return it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Switches read by the ad, WebView and measurement code (all off here), and the history of
 * local videos picked in LocalStorageActivity (callers lock on this class around a read-modify-write).
 */
public final class FeatureFlags {

    /** A flag's value, read with get() or a(default-source). */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }

        /**
         * The source argument is ignored, so the fixed value is returned whatever default is
         * offered.
         */
        public Object a(Object source) {
            return value;
        }
    }

    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final Flag flag = new Flag(Boolean.FALSE);
    public static final Flag trackQueryInfo = new Flag(Boolean.FALSE);
    public static final Flag trackAdLoads = new Flag(Boolean.FALSE);
    public static final Flag adCache = new Flag(Boolean.FALSE);
    public static final Flag HANDLER_ERROR_REPORTING = new Flag(Boolean.FALSE);
    public static final Flag T0 = new Flag(Boolean.FALSE);
    /** The retry backoff factor stops doubling past this (1, 2, 4, 8 s). */
    public static final Flag w0 = new Flag(8);

    public boolean enabled;

    /** WebView message payloads beyond plain strings are not supported. */
    public boolean isSupported() {
        return false;
    }

    public static void setLongClickListener(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        // A null listener also clears long-clickability, because setOnLongClickListener alone
        // turns long-clicking on but never turns it off.
        view.setLongClickable(listener != null);
    }

    public static ArrayList<JSONObject> loadHistory(Context context) {
        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", and any parse failure is swallowed, so a bad store
            // yields an empty list rather than an error; elements that are not JSON objects are
            // skipped.
            JSONArray array = new JSONArray(context.getSharedPreferences("local_videos", Context.MODE_PRIVATE)
                    .getString("history", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) list.add(item);
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    public static void saveHistory(Context context, ArrayList<JSONObject> items) {
        // The whole list replaces what was stored, and apply() writes asynchronously, so this
        // returns before the data reaches disk.
        context.getSharedPreferences("local_videos", Context.MODE_PRIVATE).edit()
                .putString("history", new JSONArray(items).toString()).apply();
    }
}
