// Stand-in for the audio sink's write failure (AudioSink.WriteException).
package unnamed;

public final class OutputWriteException extends Exception {
}
