/*
 * Receives its timing, output and track ids through onSampleReady, and section bytes through
 * consume.
 */
package unnamed;

/** Reads the sections of one MPEG-TS PID. */
public interface SectionConsumer {
    void onSampleReady(TimeAdjuster timeAdjuster, ExtractorOutput2 output, TrackIdSource idSource);

    void consume(ByteArrayReader data);
}
