/*
 * Watches playback states and releases the shared player when state 4 arrives; every other state
 * is ignored.
 */
package unnamed;

/** Releases the shared splash player once its sound has ended (state 4). */
public final class SplashEndListener implements ItemListener2 {
    @Override
    public final void onPlaybackState(int state) {
        if (state == 4) {
            SingletonPlayer.releasePlayer();
        }
    }
}
