package unnamed;

/** Receives a screen's selections and actions: a picked index, a message, logout, cancel, components. */
public interface Dispatchable {
    default void onIndexSelected(int index) {
        throw new UnsupportedOperationException();
    }

    default void accept(Object event) {
        throw new UnsupportedOperationException();
    }

    default void logout() {
        throw new UnsupportedOperationException();
    }

    default void onCancel() {
        throw new UnsupportedOperationException();
    }

    default Object getComponents(AdLoaderFactory factory) {
        throw new UnsupportedOperationException();
    }
}
