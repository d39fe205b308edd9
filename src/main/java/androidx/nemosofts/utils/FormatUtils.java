/*
 * Turns raw values into display text: clock times, run lengths, file sizes, frame rates,
 * resolutions, and a MIME type guessed from a URL. Input that cannot be parsed yields a fixed
 * placeholder instead of an exception.
 */
package androidx.nemosofts.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** Clock time of a Unix timestamp in seconds, 24-hour or 12-hour; "" when it is not a number. */
    public static String getTimestamp(String seconds, boolean is24Hour) {
        return convertIntToDate(seconds, is24Hour ? "HH:mm" : "hh:mm a");
    }

    public static String convertIntToDate(String seconds, String pattern) {
        try {
            // Seconds become milliseconds and surrounding spaces are trimmed. Any failure,
            // including null or non-numeric text, lands in the catch and yields "".
            long time = Long.parseLong(seconds.trim()) * 1000L;
            // A new formatter is made on each call, in the default locale and time zone, because
            // SimpleDateFormat instances are not thread-safe.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    /** Run time given in minutes, as "1h 52m"; "N/A" when missing. */
    public static String formatTime(String minutes) {
        try {
            int total = Integer.parseInt(minutes.trim());
            if (total > 0) {
                // Example: 112 gives "1h 52m" and 45 gives "45m"; zero, negatives and non-numbers
                // give "N/A".
                return total >= 60 ? (total / 60) + "h " + (total % 60) + "m" : total + "m";
            }
        } catch (Exception ignored) {
        }
        return "N/A";
    }

    public static String formatFileSize(long bytes) {
        // Zero and negative sizes show as "0 MB".
        if (bytes <= 0) {
            return "0 MB";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The group is the power of 1024 just below the value, capped at TB: 1536 bytes give a log
        // ratio of about 1.06, so group 1 and "1.5 KB".
        int group = Math.min(units.length - 1, (int) (Math.log10(bytes) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024, group)) + " " + units[group];
    }

    public static String formatFrameRate(float frameRate) {
        // Locale.US keeps a dot as the decimal mark: 29.97 gives "29.97 fps".
        return frameRate > 0 ? String.format(Locale.US, "%.2f fps", frameRate) : "N/A";
    }

    public static String formatVideoResolution(int height) {
        if (height >= 2160) return "4K UHD";
        if (height >= 1440) return "2K QHD";
        if (height >= 1080) return "Full HD 1080p";
        if (height >= 720) return "HD 720p";
        // Below 720 the exact height is kept, as in "SD 480p"; zero or less is "Unknown".
        return height > 0 ? "SD " + height + "p" : "Unknown";
    }

    public static String getMimeType(String url) {
        // Query and fragment are cut off and the case is folded first, so "a/LIST.M3U8?x=1" still
        // matches. Null or any unmatched ending falls back to mp4.
        String path = url == null ? "" : url.split("[?#]")[0].toLowerCase(Locale.ROOT);
        if (path.endsWith(".m3u8")) return "application/x-mpegURL";
        if (path.endsWith(".mpd")) return "application/dash+xml";
        if (path.endsWith(".ts")) return "video/mp2t";
        if (path.endsWith(".mkv")) return "video/x-matroska";
        if (path.endsWith(".webm")) return "video/webm";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        return "video/mp4";
    }
}
