// Stand-in for the audio sink's event listener (ExoPlayer's AudioSink.Listener).
package unnamed;

public interface OutputListener {
}
