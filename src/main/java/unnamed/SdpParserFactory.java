/*
 * Turns an SDP body into a SessionDescription, one line at a time. Each m= line opens a media
 * section. An a= line goes to the latest section, or to the session when no m= line has appeared
 * yet. Other lines before the first m= are kept as session fields under their type letter, and
 * number errors become RtspParseException.
 */
package unnamed;

/** Parses an SDP body (RFC 4566) into a SessionDescription. */
public final class SdpParserFactory {
    private SdpParserFactory() {
    }

    public static SessionDescription parse(String body) throws RtspParseException {
        SessionDescription session = new SessionDescription();
        SessionDescription.Media current = null;
        // Accepts CRLF or bare LF line endings, and blank lines are skipped.
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) continue;
            // Every line must be a type character followed by '='.
            if (line.length() < 2 || line.charAt(1) != '=') throw RtspParseException.createMalformed("Malformed SDP line: " + line, null);
            char type = line.charAt(0);
            String value = line.substring(2);
            try {
                if (type == 'm') {
                    String[] parts = value.split(" ");
                    if (parts.length < 4) throw RtspParseException.createMalformed("Malformed SDP media line: " + line, null);
                    // The port may carry "/count", so "49170/2" reads as 49170. Only parts[3], the
                    // first format, is parsed, so "m=audio 0 RTP/AVP 96 97" keeps 96.
                    current = new SessionDescription.Media(parts[0], Integer.parseInt(parts[1].split("/")[0]), parts[2], Integer.parseInt(parts[3]));
                    session.media.add(current);
                } else if (type == 'a') {
                    // The split happens at the first colon only: "rtpmap:96 L16/8000" gives the
                    // name rtpmap and the value "96 L16/8000", while a flag such as "recvonly"
                    // gets an empty value.
                    int colon = value.indexOf(':');
                    String name = colon < 0 ? value : value.substring(0, colon);
                    String attr = colon < 0 ? "" : value.substring(colon + 1);
                    (current == null ? session.attributes : current.attributes).put(name, attr);
                } else if (current == null) {
                    // Lines that are neither m= nor a= and come after the first m= line are not
                    // stored.
                    session.fields.put(String.valueOf(type), value);
                }
            } catch (NumberFormatException e) {
                throw RtspParseException.createMalformed("Malformed SDP line: " + line, e);
            }
        }
        return session;
    }
}
