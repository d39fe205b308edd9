/*
 * Reads the first UTF-8 line of a time response and hands it to Media3's xs:dateTime parser, which
 * also accepts zone offsets and fractional seconds.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Parses a time server's xs:dateTime answer to milliseconds since the epoch (kind 12, the only kind used). */
public final class rx8 {
    public final byte kind;

    public rx8(byte kind) {
        this.kind = kind;
    }

    public final Long parse(Uri uri, InputStream in) throws IOException {
        // Only the first line counts, and the stream is left open for the caller to close.
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        // Only a missing line becomes sd3; a malformed date fails inside Util.parseXsDateTime with
        // that parser's own exception.
        if (line == null) {
            throw new sd3("Empty time response", null);
        }
        return Util.parseXsDateTime(line.trim());
    }
}
