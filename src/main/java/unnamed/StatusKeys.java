/*
 * Holds a key constant; the private constructor keeps the class from being instantiated.
 */
package unnamed;

public final class StatusKeys {
    /** The extras key of a request's status. */
    public static final String STATUS = "status";

    private StatusKeys() {
    }
}
