/*
 * Static helpers: a permission check for the running process, an AES key-size check, a timeout
 * timer lookup and a JSON text parser. parse reads one value with org.json's JSONTokener and
 * converts it recursively into JsonObject, JsonArray, JsonPrimitive and JsonNull.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonParser {
    /** The selectable home themes, in menu order. */
    public static final int[] themeIds = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static int b(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        // Checks against this app's own process and user ids and returns PackageManager's granted
        // or denied code.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** AES keys are 16 or 32 bytes. */
    public static void checkKeySize(int size) {
        // Sizes are in bytes, so 16 and 32 pass and 24 throws.
        if (size != 16 && size != 32) {
            throw new IllegalArgumentException("invalid key size " + size + "; only 128-bit and 256-bit AES keys are supported");
        }
    }

    /** The timer that withTimeout schedules its timeouts on. */
    public static TimeoutTimer timeSourceOf(kotlin.coroutines.CoroutineContext context) {
        // The context is ignored, and every caller shares the single instance.
        return TimeoutTimer.INSTANCE;
    }

    public static JsonElement parse(String json) throws JSONException {
        return toElement(new JSONTokener(json).nextValue());
    }

    private static JsonElement toElement(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonObject out = new JsonObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.putElement(toElement(object.get(key)), key);
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonArray out = new JsonArray();
            for (int i = 0; i < array.length(); i++) {
                out.g(toElement(array.get(i)));
            }
            return out;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        // JSONObject.NULL and any other type fall through to JsonNull. For example, [1,null,"a"]
        // becomes an array of primitive 1, JsonNull and primitive "a".
        return value instanceof String ? new JsonPrimitive((String) value) : JsonNull.INSTANCE;
    }
}
