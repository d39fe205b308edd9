/*
 * Declares one no-argument callback, fired after a state change, with no details passed.
 */
package unnamed;

/** Told that the playback state changed. */
public interface PlaybackObserver {
    void onChanged();
}
