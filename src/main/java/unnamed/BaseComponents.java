/*
 * Holds the shared default Component, an anonymous instance that overrides nothing.
 */
package unnamed;

public final class BaseComponents {
    /** The default first component of a chain. */
    public static final Component DEFAULT = new Component() {
    };
}
