/*
 * Decodes base64 data URLs into in-memory streams and closes such streams quietly. Separately, it
 * wraps an argument array as a list.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Opens a base64 data URI as a stream; as a combiner it joins the values it is given into a list. */
public final class FileOpener {
    /** "data:[mime];base64,payload" to a stream of the payload's bytes. */
    public InputStream decode(String url) {
        if (!url.startsWith("data:")) throw new IllegalArgumentException("Not a valid image data URL.");
        // For "data:image/png;base64,AAAA", the first comma splits the header
        // "data:image/png;base64", which must end in ";base64", from the payload "AAAA", which is
        // then base64-decoded.
        int comma = url.indexOf(',');
        if (comma == -1) throw new IllegalArgumentException("Missing comma in data URL.");
        if (!url.substring(0, comma).endsWith(";base64")) throw new IllegalArgumentException("Not a base64 image data URL.");
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }

    public void close(Object data) {
        try {
            ((InputStream) data).close();
        } catch (IOException ignored) {
        }
    }

    public Class getType() {
        return InputStream.class;
    }

    public Object apply(Object[] values) {
        // Arrays.asList wraps the array without copying, so the list is fixed-size and reflects
        // later writes to values.
        return Arrays.asList(values);
    }
}
