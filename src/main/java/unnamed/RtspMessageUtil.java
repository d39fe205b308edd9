/*
 * Static parsers and tables for RTSP text: regexes for request and status lines, conversion
 * between method names and ids, and readers for the Public, Session and WWW-Authenticate headers
 * and for URI user info. Method ids index METHODS, whose slot 0 is null, so ids start at 1 and
 * match those the client sends (6 PLAY, 10 SETUP).
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parsing of RTSP request and status lines and of the headers the client acts on. */
public final class RtspMessageUtil {
    public static final String LINE_SEPARATOR = "\r\n";
    /**
     * Group 1 is the method name and group 2 the URI; only version 1.0 matches.
     */
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /**
     * Group 1 is the numeric status code and group 2 the reason phrase.
     */
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /**
     * Group 1 is the session id; group 2, when present, is the timeout in seconds.
     */
    private static final Pattern SESSION_HEADER_PATTERN = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTH_PATTERN = Pattern.compile("(Basic|Digest)\\s+(.+)");
    /**
     * Quotes around a value are optional; a value stops at a quote or a comma.
     */
    private static final Pattern AUTH_PARAM_PATTERN = Pattern.compile("(\\w+)=\"?([^\",]*)\"?");
    /** Method names by id: 1 ANNOUNCE ... 12 TEARDOWN. */
    private static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private RtspMessageUtil() {
    }

    /** A WWW-Authenticate challenge: scheme 1 Basic, 2 Digest. */
    public static final class AuthInfo {
        public final int scheme;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public AuthInfo(int scheme, String realm, String nonce, String opaque) {
            this.scheme = scheme;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }
    }

    public static String toMethodString(int method) {
        // Rejects 0 and out-of-range ids, so the null slot is never returned.
        if (method < 1 || method >= METHODS.length) throw new IllegalStateException();
        return METHODS[method];
    }

    public static int parseMethod(String name) {
        // Starts at 1 to skip the null slot; matching is case-sensitive, and an unknown name
        // throws.
        for (int i = 1; i < METHODS.length; i++) if (METHODS[i].equals(name)) return i;
        throw new IllegalArgumentException();
    }

    /** The method ids a Public header lists; an absent header lists none. */
    public static List parsePublicHeader(String header) {
        ArrayList methods = new ArrayList();
        if (header == null) return methods;
        // Example: "OPTIONS, DESCRIBE" gives [4, 2]; a single unknown name throws and fails the
        // whole header.
        for (String name : header.split(",\\s?")) methods.add(parseMethod(name.trim()));
        return methods;
    }

    /** The credentials in the URI's user info ("user:password"), or null. */
    public static RtspCredentials parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // User info without a colon, such as a bare user name, gives no credentials.
        if (userInfo == null || !userInfo.contains(":")) return null;
        int colon = userInfo.indexOf(':');
        return new RtspCredentials(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }

    /** "id[;timeout=seconds]"; the timeout defaults to 60 s. */
    public static SessionHeader parseSessionHeader(String header) throws RtspParseException {
        Matcher m = SESSION_HEADER_PATTERN.matcher(header);
        if (!m.matches()) throw RtspParseException.createMalformed(header, null);
        String timeout = m.group(2);
        try {
            // Example: "abc;timeout=30" gives id abc and 30000 ms; "abc" alone gives 60000 ms.
            return new SessionHeader(m.group(1), timeout == null ? 60_000L : Integer.parseInt(timeout) * 1000L);
        } catch (NumberFormatException e) {
            throw RtspParseException.createMalformed(header, e);
        }
    }

    public static AuthInfo parseWwwAuthenticate(String header) throws RtspParseException {
        Matcher m = AUTH_PATTERN.matcher(header.trim());
        if (!m.matches()) throw RtspParseException.createMalformed("Invalid WWW-Authenticate header " + header, null);
        String realm = "", nonce = "", opaque = "";
        Matcher p = AUTH_PARAM_PATTERN.matcher(m.group(2));
        // find scans the parameters in any order; a repeated one keeps its last value, and any
        // that are absent stay empty strings.
        while (p.find()) {
            switch (p.group(1)) {
                case "realm": realm = p.group(2); break;
                case "nonce": nonce = p.group(2); break;
                case "opaque": opaque = p.group(2); break;
                default: break;
            }
        }
        // The pattern allows only Basic or Digest, so anything other than Basic maps to 2.
        return new AuthInfo("Basic".equals(m.group(1)) ? 1 : 2, realm, nonce, opaque);
    }
}
