/*
 * A single static int shared across the process, starting at zero.
 */
package unnamed;

public final class MapFieldState {
    public static int marker;
}
