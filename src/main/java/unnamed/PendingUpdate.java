/*
 * An update with no arguments that is held back until apply is called.
 */
package unnamed;

/** An update held back until the main thread applies it. */
public interface PendingUpdate {
    void apply();
}
