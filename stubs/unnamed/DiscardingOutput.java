// Stand-in for the extractor's output that drops every sample (ExoPlayer's DiscardingTrackOutput).
package unnamed;

public final class DiscardingOutput implements SampleSink {
}
