/*
 * Builds a fresh four-key JSON object on every call; the numbers go in unchanged, in whatever
 * units the caller measured.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RectJson {
    /** {"x", "y", "width", "height"} of a view's on-screen rectangle. */
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // Only thrown for non-finite numbers, which ints are not.
        }
        // Always returns the object and never null.
        return json;
    }
}
