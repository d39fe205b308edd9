/*
 * Keeps string members by name in insertion order and writes them as one line of JSON text, with
 * keys and values quoted by JSONObject.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** A JSON object of string members in insertion order. */
public final class h72 {
    public final LinkedHashMap<String, j72> v = new LinkedHashMap<>();

    public void l(String name, String value) {
        v.put(name, value == null ? null : new j72(value));
    }

    /** The object as JSON text. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, j72> e : v.entrySet()) {
            // Before the first member sb holds only the opening brace, so a comma goes before
            // every later member.
            if (sb.length() > 1) sb.append(',');
            sb.append(JSONObject.quote(e.getKey())).append(':');
            // A null value, which l stores for a null string, is written as the JSON literal null.
            sb.append(e.getValue() == null ? "null" : JSONObject.quote(e.getValue().value));
        }
        return sb.append('}').toString();
    }
}
