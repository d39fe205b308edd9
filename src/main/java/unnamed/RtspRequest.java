/*
 * Holds only the integer id by which the session identifies a controller.
 */
package unnamed;

/** A media controller as the session knows it: its id. */
public final class RtspRequest {
    public final int id;

    public RtspRequest(int id) {
        this.id = id;
    }
}
