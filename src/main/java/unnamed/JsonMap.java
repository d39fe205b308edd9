/*
 * LinkedHashMap of string keys whose toString renders through org.json's JSONObject as JSON text.
 */
package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/** A JSON object that keeps insertion order; toString gives its JSON text. */
public final class JsonMap extends LinkedHashMap<String, Object> {

    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
