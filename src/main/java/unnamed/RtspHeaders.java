/*
 * Wraps a builder's header multimap and reads it by name. Any case of a known name is first mapped
 * to its standard spelling, so "cseq" and "CSeq" find the same values.
 */
package unnamed;

/** The headers of an RTSP message, names in their standard spelling. */
public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public",
            "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport",
            "User-Agent", "Via", "WWW-Authenticate"};

    public final HeaderMultimap values;

    public RtspHeaders(HeaderBuilder builder) {
        this.values = builder.headers;
    }

    /** The last value of the header, or null. */
    public String get(String name) {
        ImmutableList list = values.get(formatName(name));
        // When a header repeats, the last value wins.
        return list.isEmpty() ? null : (String) list.get(list.size() - 1);
    }

    /** A known header name in its standard spelling; other names as given. */
    public static String formatName(String name) {
        // A linear, case-insensitive scan of the known names; unknown names pass through
        // unchanged, case included.
        for (String known : NAMES) if (known.equalsIgnoreCase(name)) return known;
        return name;
    }
}
