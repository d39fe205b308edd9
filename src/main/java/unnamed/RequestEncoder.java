/*
 * Round-trips the payload through its string form into an org.json object and turns a parse
 * failure into an unchecked IllegalArgumentException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSON payload as the panel's request form: Base64 JSON in the "data" field.
 */
public final class RequestEncoder {

    public static ApiRequest encode(JsonObject payload) {
        try {
            return ApiClient.wrapJsonData(new JSONObject(payload.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
