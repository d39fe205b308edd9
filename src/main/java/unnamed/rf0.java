/*
 * Reads only the first UTF-8 line of the response and parses it as a UTC timestamp to whole
 * seconds; both an empty stream and unparsable text surface as sd3.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Parses a time server's ISO 8601 answer ("2024-01-02T03:04:05Z") to milliseconds since the epoch. */
public final class rf0 {
    public final Long parse(Uri uri, InputStream in) throws IOException {
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        if (line == null) {
            throw new sd3("Empty time response", null);
        }
        // The pattern has no zone or fraction, and parse(String) ignores text after it, so
        // "2024-01-02T03:04:05Z" yields 1704164645000 and a trailing Z or ".123" is dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Without UTC the text, which carries no zone the pattern reads, would be taken in the
        // device's default zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(line.trim()).getTime();
        } catch (ParseException e) {
            throw new sd3("Bad time: " + line, e);
        }
    }
}
