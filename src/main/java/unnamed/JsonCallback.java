/*
 * Two delivery paths for a response: raw text or a parsed JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/** Receives a response as text or as JSON. */
public interface JsonCallback {
    void onText(String text);

    void onJson(JSONObject json);
}
