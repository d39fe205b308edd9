/*
 * Reads one RTP payload format: c binds the output and track id, b takes the first timestamp, d
 * consumes each packet, and a seeks.
 */
package unnamed;

/** Reads the media of one RTP payload format into a track. */
public interface cz3 {
    /** Seeks: the next RTP timestamp and the position it stands for. */
    void a(long nextRtpTimestamp, long timeUs);

    /** The RTP timestamp of the first packet received. */
    void b(long rtpTimestamp);

    void c(w41 output, int trackId);

    void d(pd3 packet, long rtpTimestamp, int sequenceNumber, boolean rtpMarker);
}
