/*
 * Holds one process-wide static int, zero until something assigns it.
 */
package unnamed;

public final class NewInstanceState {
    public static int marker;
}
