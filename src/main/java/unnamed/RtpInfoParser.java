/*
 * Splits the header at commas into tracks and each track at semicolons into name=value pairs. It
 * builds one Timing per track and returns them as an ImmutableList in header order. Relative url
 * values are joined to the session URI. An unknown attribute, a bad number or an incomplete track
 * fails the whole header with RtspParseException.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** Parses an RTP-Info header: per track, its URL, first sequence number and RTP timestamp. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    /** One track's timing; an unset field is -1. */
    public static final class Timing {
        public final Uri uri;
        public final int sequenceNumber;
        public final long rtpTimestamp;

        public Timing(Uri uri, int sequenceNumber, long rtpTimestamp) {
            this.uri = uri;
            this.sequenceNumber = sequenceNumber;
            this.rtpTimestamp = rtpTimestamp;
        }
    }

    public static ItemList parse(Uri sessionUri, String header) throws RtspParseException {
        ArrayList list = new ArrayList();
        for (String track : header.split(",")) {
            Uri uri = null;
            int seq = -1;
            long rtptime = -1;
            try {
                for (String attribute : track.trim().split(";")) {
                    int eq = attribute.indexOf('=');
                    // A piece without '=' is skipped rather than rejected.
                    if (eq < 0) continue;
                    String name = attribute.substring(0, eq).trim(), value = attribute.substring(eq + 1).trim();
                    if (name.equals("url")) uri = resolve(sessionUri, value);
                    else if (name.equals("seq")) seq = Integer.parseInt(value);
                    else if (name.equals("rtptime")) rtptime = Long.parseLong(value);
                    else throw RtspParseException.createMalformed(attribute, null);
                }
            } catch (NumberFormatException e) {
                // A bad seq or rtptime number is rethrown as a parse failure naming the whole
                // track.
                throw RtspParseException.createMalformed(track, e);
            }
            // A track needs a url with a scheme and at least one of seq and rtptime; -1 marks the
            // absent one.
            if (uri == null || uri.getScheme() == null || (seq == -1 && rtptime == -1)) {
                throw RtspParseException.createMalformed(track, null);
            }
            list.add(new Timing(uri, seq, rtptime));
        }
        return ImmutableList.copyOf(list);
    }

    /** An absolute URL as is; a relative one against the session URI. */
    private static Uri resolve(Uri sessionUri, String url) {
        Uri uri = Uri.parse(url);
        if (uri.isAbsolute()) return uri;
        return Uri.parse(sessionUri.toString().replaceAll("/+$", "") + "/" + url.replaceAll("^/+", ""));
    }
}
