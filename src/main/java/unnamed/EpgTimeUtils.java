/*
 * Groups unrelated stateless helpers: clamping and searching guide times, loading drawables
 * through AppCompat, logging under a fixed tag, building a panel request as JSON, and null and
 * sign checks that throw with descriptive messages.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/** Small shared helpers: EPG grid times, drawables, panel requests and argument checks. */
public final class EpgTimeUtils {
    private static final long DAY = 86400L;

    /** Keeps a grid start (seconds) between the local start of yesterday and the local start of the day after tomorrow. */
    public static long clampStartTime(long start, long now, TimeZone timeZone) {
        // Finds local midnight: the zone offset shifts now to local seconds, floorMod gives the
        // seconds past local midnight, and those are subtracted from now; e.g. at 23:00 UTC in
        // UTC+2 it is 01:00 local, so local midnight is 22:00 UTC.
        long today = now - Math.floorMod(now + timeZone.getOffset(now * 1000L) / 1000L, DAY);
        // E.g. a start three days ahead is pulled back to today plus two days, and one two days
        // back is raised to today minus one day.
        return Math.max(today - DAY, Math.min(start, today + 2 * DAY));
    }

    /** The index of the first programme still running at time (seconds), or -1. */
    public static int findProgramIndex(long time, List list) {
        for (int i = 0; i < list.size(); i++) {
            // Relies on ascending order: the first programme ending after time is the one on air,
            // or the next one if time falls in a gap.
            if (((EpgProgram) list.get(i)).endTime > time) return i;
        }
        // Also returned for an empty list or when every programme has ended.
        return -1;
    }

    /**
     * loadDrawable and getDrawable make the same call, and either returns null when the resource
     * cannot be loaded.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static void logDebug(String message) {
        Log.d("FIAM.Display", message);
    }

    /** The body of an app request to the panel. */
    public static JSONObject buildRequest(String helperName, String applicationId, String deviceId, String appVersion) {
        JSONObject request = new JSONObject();
        putString("helper_name", helperName, request);
        putString("application_id", applicationId, request);
        putString("device_id", deviceId, request);
        putString("app_version", appVersion, request);
        return request;
    }

    public static void putString(String key, String value, JSONObject json) {
        try {
            // On Android's JSONObject, putting a null value removes the key instead of storing it.
            json.put(key, value);
        } catch (JSONException e) {
            // Rethrown unchecked so that callers such as buildRequest need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    /** The child object under key, created when missing. */
    public static JSONObject childObject(String key, JSONObject json) throws JSONException {
        // optJSONObject also returns null when key holds a value that is not an object, and that
        // value is then replaced by a new empty object.
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            json.put(key, child);
        }
        return child;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The messages name the offending side; e.g. a null value under "id" reads "null value in
        // entry: id=null".
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        // Returns the value so the check can wrap an argument inline.
        return value;
    }
}
