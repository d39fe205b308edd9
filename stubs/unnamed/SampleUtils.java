// Stand-in for the extractor's caption SEI parser (ExoPlayer's CeaUtil). The outputs are stand-ins that take no samples, so nothing is read or written.
package unnamed;

public final class SampleUtils {
    public static void consume(long ptsUs, ByteReader payload, SampleSink[] outputs) {
    }
}
