/*
 * Accumulates RTSP headers into a multimap, either one at a time, from raw lines, or seeded with
 * CSeq and an optional Session.
 */
package unnamed;

import java.util.List;

/** Collects RTSP headers: from "Name: value" lines, or a reply's CSeq and Session. */
public final class HeaderBuilder {
    public final HeaderMultimap headers = new HeaderMultimap();
    public final byte kind;

    public HeaderBuilder(byte kind) {
        this.kind = kind;
    }

    public HeaderBuilder(String sessionId, int cseq) {
        this.kind = 0;
        add("CSeq", String.valueOf(cseq));
        // A null session id adds no Session header.
        if (sessionId != null) add("Session", sessionId);
    }

    public HeaderBuilder add(String name, String value) {
        // Names are trimmed and passed through formatName, and values are trimmed; repeating a
        // name adds another value rather than replacing the first.
        headers.put(RtspHeaders.formatName(name.trim()), value.trim());
        return this;
    }

    /** Adds each "Name: value" line; lines without a colon are skipped. */
    public HeaderBuilder addAll(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            // Splits at the first colon, so "Transport: a:b" gives the value "a:b"; a line that
            // starts with a colon is skipped.
            if (colon > 0) add(text.substring(0, colon), text.substring(colon + 1));
        }
        return this;
    }
}
