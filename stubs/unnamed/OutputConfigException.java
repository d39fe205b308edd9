// Stand-in for the audio sink's configuration failure (AudioSink.ConfigurationException).
package unnamed;

public final class OutputConfigException extends Exception {
}
