/*
 * One global switch, false until some code sets enabled.
 */
package unnamed;

public final class DebugFlags {
    public static boolean enabled;
}
