/*
 * Keeps string-keyed values and checks that their Java-serialized form stays within
 * MAX_DATA_BYTES. validate writes an entry count, then each key by writeUTF and each value by
 * writeObject, and measures the bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Work input or output data: boxed scalars, strings and their arrays by key, at most 10240 bytes serialized. */
public final class TypeTags {
    public static final String TAG = "Data";
    public static final int MAX_DATA_BYTES = 10240;

    public final HashMap values;

    public TypeTags(HashMap values) {
        // Copies the caller's map, so later changes to that map do not reach values.
        this.values = new HashMap(values);
    }

    /** Throws IllegalStateException when the data serializes to more than MAX_DATA_BYTES. */
    public static void validate(TypeTags data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Map.Entry e : (Iterable<Map.Entry>) data.values.entrySet()) {
                out.writeUTF((String) e.getKey());
                out.writeObject(e.getValue());
            }
        } catch (IOException e) {
            // A value that cannot be serialized ends up here as an IllegalStateException.
            throw new IllegalStateException("Error in Data#toByteArray: ", e);
        }
        // The size is read after the try block has closed the stream, which flushes its buffered
        // data. The stream header counts too, and exactly 10240 bytes passes.
        if (bytes.size() > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
    }
}
