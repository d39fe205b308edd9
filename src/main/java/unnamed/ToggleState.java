/*
 * Two flags that callers set; nothing here ties suppressed to active.
 */
package unnamed;

/** A switch that a suppression can turn off. */
public final class ToggleState {
    public boolean active;
    public boolean suppressed;
}
