/*
 * Holds two references set once at construction; notifier is typed Notifier in the constructor but
 * stored as Object.
 */
package unnamed;

/** Pairs the activity that shows a list with the adapter to notify when its data changes. */
public final class BufferManager {
    public final Object activity;
    public final Object notifier;

    public BufferManager(Object activity, Notifier notifier) {
        this.activity = activity;
        this.notifier = notifier;
    }
}
