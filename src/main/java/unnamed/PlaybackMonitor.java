/*
 * Subclasses define update; Updater's static method runs one update on a given monitor, and
 * Updater itself can't be instantiated.
 */
package unnamed;

/** Periodic playback check; its Updater runs one check. */
public abstract class PlaybackMonitor {
    public abstract void update();

    public static final class Updater {
        private Updater() {}

        public static void update(PlaybackMonitor monitor) {
            monitor.update();
        }
    }
}
