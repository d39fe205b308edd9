// Stand-in for the extractor's track output (ExoPlayer's TrackOutput).
package unnamed;

public interface SampleSink {
}
