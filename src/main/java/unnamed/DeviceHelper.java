/*
 * Both hooks are empty; applyTvMode only forwards to hideSystemUi, which does nothing.
 */
package unnamed;

/** TV-box hooks of the player screens; the activity already went fullscreen (ActivityHelper), so nothing is left to do. */
public final class DeviceHelper {
    public static void hideSystemUi() {
    }

    public static void applyTvMode() {
        hideSystemUi();
    }
}
