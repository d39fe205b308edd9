package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** A JSON object: named members in insertion order. */
public final class h72 extends d72 {
    public final LinkedHashMap<String, d72> v = new LinkedHashMap<>();

    /** Adds value under name. */
    public void g(d72 value, String name) {
        v.put(name, value);
    }

    public void k(String name, Number value) {
        v.put(name, value == null ? null : new j72(value));
    }

    public void l(String name, String value) {
        v.put(name, value == null ? null : new j72(value));
    }

    public d72 o(String name) {
        return v.get(name);
    }

    /** The object as JSON text. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, d72> e : v.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(JSONObject.quote(e.getKey())).append(':');
            d72 value = e.getValue();
            if (value == null) {
                sb.append("null");
            } else if (value instanceof j72) {
                Object raw = ((j72) value).value;
                sb.append(raw instanceof Number ? raw.toString() : JSONObject.quote(raw.toString()));
            } else {
                sb.append(value);
            }
        }
        return sb.append('}').toString();
    }
}
