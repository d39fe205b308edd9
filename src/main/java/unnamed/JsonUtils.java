/*
 * Writes map entries as JSON name and value pairs into an already opened object; a null map writes
 * nothing.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Writes each entry as a name and its value's string form (null as null). */
    public static void writeMap(JsonWriter writer, Map map) throws IOException {
        if (map == null) return;
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            writer.name(String.valueOf(e.getKey()));
            if (e.getValue() == null) writer.nullValue();
            else writer.value(String.valueOf(e.getValue()));
        }
    }
}
