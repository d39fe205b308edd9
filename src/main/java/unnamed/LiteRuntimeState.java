/*
 * Holds one static int, marker, shared process-wide and starting at 0.
 */
package unnamed;

public final class LiteRuntimeState {
    public static int marker;
}
