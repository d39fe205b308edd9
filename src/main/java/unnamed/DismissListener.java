package unnamed;

/** Told when a shown message is to be dismissed (its display timer ran out). */
public interface DismissListener {
    void dismissInAppMessage();

    default void onDismissed() {
        dismissInAppMessage();
    }
}
