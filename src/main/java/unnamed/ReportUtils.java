/*
 * Holds the whitelists and the host pattern used to vet report fields, plus sanitize, which masks
 * credentials by applying CrashLogger's two patterns in turn.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

// Rules for the problem reports that ReportClickListener posts (post_report).
public final class ReportUtils {

    /**
     * Arrays.asList wraps ReportHelper.REASON_KEYS itself, so the allowed reasons always match the
     * keys the dialog offers.
     */
    public static final List ALLOWED_REASONS = Arrays.asList(ReportHelper.REASON_KEYS);
    public static final List ALLOWED_ITEM_KINDS = Arrays.asList("live", "movie", "series", "episode");
    // Group 1 is the host, group 2 the port (empty without one).
    public static final Pattern HOST_PATTERN = Pattern.compile("^(?:[a-z][a-z0-9+.-]*://)?([^/:?#\\s]+)(:\\d{1,5}|)", Pattern.CASE_INSENSITIVE);

    // Keeps credentials out of report text: query values and the user/password path segments of stream URLs.
    public static String sanitize(String text) {
        String safe = CrashLogger.CREDENTIAL_PATTERN.matcher(text).replaceAll("$1=***");
        return CrashLogger.STREAM_PATH_PATTERN.matcher(safe).replaceAll("/$1/***/***/");
    }
}
