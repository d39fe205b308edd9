/*
 * Holds a single mutable consumed flag, which starts false.
 */
package unnamed;

/** A message from the page; consumed once native code has taken it. */
public final class BridgeState {
    public boolean consumed;
}
