package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Parses JSON text into the d72 tree; malformed text throws IllegalStateException. */
public final class eb8 {

    public static d72 p(String json) {
        try {
            return of(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static d72 of(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            h72 result = new h72();
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.g(of(obj.get(key)), key);
            }
            return result;
        }
        if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            y62 result = new y62();
            for (int i = 0; i < arr.length(); i++) result.g(of(arr.get(i)));
            return result;
        }
        if (value instanceof Number) return new j72((Number) value);
        if (value == null || value == JSONObject.NULL) return g72.v;
        return new j72(value.toString());
    }
}
