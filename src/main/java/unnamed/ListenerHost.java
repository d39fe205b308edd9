/*
 * Declares how a host registers a HostListener.
 */
package unnamed;

/** Keeps listeners. */
public interface ListenerHost {
    void addListener(HostListener listener);
}
