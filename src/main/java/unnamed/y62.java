package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A JSON array. */
public final class y62 extends d72 {
    public final ArrayList v = new ArrayList();

    public void g(d72 value) {
        v.add(value == null ? g72.v : value);
    }

    /** The array as JSON text. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (Object value : v) {
            if (sb.length() > 1) sb.append(',');
            if (value instanceof j72) {
                Object raw = ((j72) value).value;
                sb.append(raw instanceof Number || raw instanceof Boolean ? raw.toString() : JSONObject.quote(raw.toString()));
            } else {
                sb.append(value == null ? "null" : value);
            }
        }
        return sb.append(']').toString();
    }
}
