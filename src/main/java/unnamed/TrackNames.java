/*
 * Static MIME type helpers with no state.
 */
package unnamed;

/** MIME type names of formats. */
public final class TrackNames {

    /** The MIME type a decoder of the base format takes instead, or null: E-AC-3 for E-AC-3 JOC, HEVC, AVC or AV1 for Dolby Vision by its codecs. */
    public static String alternateMimeType(TrackFormat format) {
        // The JOC check runs first, before codecs are looked at.
        if ("audio/eac3-joc".equals(format.sampleMimeType)) return "audio/eac3";
        if (!"video/dolby-vision".equals(format.sampleMimeType) || format.codecs == null) return null;
        String c = format.codecs;
        // Example: codecs "dvhe.05.06" gives video/hevc; a prefix that is not listed, or null
        // codecs, gives null.
        return c.startsWith("dvhe") || c.startsWith("dvh1") ? "video/hevc"
                : c.startsWith("dvav") || c.startsWith("dva1") ? "video/avc"
                : c.startsWith("dav1") ? "video/av01" : null;
    }
}
