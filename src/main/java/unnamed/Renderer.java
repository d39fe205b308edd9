/*
 * Renderer interface whose only member defaults the track type to -2.
 */
package unnamed;

/** A component that renders one type of track. */
public interface Renderer {
    /** The track type rendered; -2 (none) unless a renderer says otherwise. */
    default int getTrackType() {
        return -2;
    }
}
