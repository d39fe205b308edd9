/*
 * Subclasses implement subscribeActual to deliver their result to the given observer.
 */
package unnamed;

/** A source that signals completion or an error to one observer per subscription. */
public abstract class BaseSource implements ResultSource {
    public abstract void subscribeActual(ResultListener observer);
}
