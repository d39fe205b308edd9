package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    
    /**
     * Converts the given object into its JSON representation.
     *
     * @param object the object to convert
     * @return the {@link JSONObject} representation of the object
     * @throws JSONException if building the JSON fails
     */
    JSONObject toJson(Object object) throws JSONException;

    /** The writer toJson writes to; JSON text needs no wrapping. */
    default Writer newJsonWriter(Writer out) {
        return out;
    }

    /** Writes the items of a collection as a JSON array of their toJson forms. */
    default void toJson(Object src, Type type, Writer out) throws IOException {
        JSONArray array = new JSONArray();
        try {
            for (Object item : (Iterable<?>) src) {
                array.put(toJson(item));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        out.write(array.toString());
        out.flush();
    }
}
