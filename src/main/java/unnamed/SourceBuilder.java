/*
 * Each call to build makes a new RequestSource at playback position 0 with empty SourceOptions.
 */
package unnamed;

/** Builds the default source: a request from the start with default options. */
public final class SourceBuilder {
    public Source build() {
        return new RequestSource(new SourceRequest(0), new SourceOptions());
    }
}
