/*
 * Extracts a YouTube video id from a link with one regular expression.
 */
package androidx.nemosofts.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YouTubeUtils {

    /**
     * After any of the marker forms it takes exactly 11 word or dash characters; a longer run
     * still yields its first 11.
     */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/v/)([\\w-]{11})");

    private YouTubeUtils() {
    }

    /** The 11-character id in a YouTube watch, short, embed or shorts link; "" when there is none. */
    public static String getVideoId(String url) {
        Matcher matcher = VIDEO_ID.matcher(url);
        // find takes the first match anywhere in the string.
        return matcher.find() ? matcher.group(1) : "";
    }
}
