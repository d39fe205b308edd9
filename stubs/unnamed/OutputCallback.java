// Stand-in for the audio sink's offload callback.
package unnamed;

public interface OutputCallback {
}
