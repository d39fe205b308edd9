/*
 * Overrides nothing in MediaCallback, and the kind argument is not stored.
 */
package unnamed;

/** A media session callback that keeps the default handling of every event. */
public final class DefaultCallback extends MediaCallback {
    public DefaultCallback(byte kind) {
    }
}
