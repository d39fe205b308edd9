package unnamed;

/** Told when a shown message is dismissed. */
public interface DismissListener {
    void onDismissed();
}
