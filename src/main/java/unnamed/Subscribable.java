/*
 * A contract for adding and removing listeners and for asking whether any are registered.
 */
package unnamed;

/** Something listeners can subscribe to. */
public interface Subscribable {
    boolean getHasSubscribers();

    void subscribe(Object listener);

    void unsubscribe(Object listener);
}
