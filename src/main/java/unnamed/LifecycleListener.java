package unnamed;

/** Lifecycle callbacks of a screen or ad; implementers override the ones they need. */
public interface LifecycleListener {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onHide(int reason) {
    }

    default void onForeground() {
    }

    default void onBackground() {
    }

    default void onRelease() {
    }
}
