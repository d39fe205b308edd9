// Stand-in for one track output of a chunk (ExoPlayer's SampleQueue).
package unnamed;

public final class ChunkOutput implements SampleSink {
}
