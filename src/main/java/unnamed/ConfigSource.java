/*
 * CLOSED is one shared Object, so only an identity check against it recognizes a closed segment.
 */
package unnamed;

/** Builds the client of an API. Also home of CLOSED, the marker of a closed segment. */
public interface ConfigSource {
    Object CLOSED = new Object();
}
