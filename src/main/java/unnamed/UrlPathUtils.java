/*
 * Holds shared encoding constants and builds TrustedMetadataKey values from path segments; a
 * segment is flagged only when it is non-empty and starts with a colon.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class UrlPathUtils {
    public static final TextEncoding SAFE_CHARACTERS = Output.encoding;
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    public static TrustedMetadataKey fromSegment(String segment, LiveStreamListener liveStreamListener2) {
        boolean isEmpty = !segment.isEmpty() && segment.charAt(0) == ':';
        return new TrustedMetadataKey(segment, isEmpty, liveStreamListener2);
    }
}
