/*
 * Mutable holder pairing an ou0 source with a TrackFormat target; both fields start out null.
 */
package unnamed;

public final class ConfigHolder2 {
    public ou0 source;
    public TrackFormat target;
}
