/*
 * The default throws, so an implementer that will be notified must override it.
 */
package unnamed;

/** Told that the data it shows has changed. */
public interface Notifier {
    default void notifyChanged() {
        throw new UnsupportedOperationException();
    }
}
