/*
 * Four callback roles share one interface, and an implementer picks its role by overriding just
 * that method. Every default throws UnsupportedOperationException, so calling a role the
 * implementer did not override fails at once instead of silently doing nothing.
 */
package unnamed;

/**
 * A merged callback: an event delivered by calling it once per listener, a component built from its
 * container, or a continuation that reads a finished task. Each implementer overrides what it is.
 */
public interface ComponentFactory {
    default void invoke(Object listener) {
        throw new UnsupportedOperationException();
    }

    default Object provideExecutor(AdLoaderFactory container) {
        throw new UnsupportedOperationException();
    }

    default Object getNotificationData(Task task) {
        throw new UnsupportedOperationException();
    }

    default Object getComponents(AdLoaderFactory container) {
        throw new UnsupportedOperationException();
    }
}
