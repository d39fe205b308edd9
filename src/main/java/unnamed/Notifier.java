package unnamed;

/** Told that the data it shows has changed. */
public interface Notifier {
    void notifyChanged();
}
