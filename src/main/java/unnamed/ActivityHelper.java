/*
 * Static helpers that each screen calls on its own window. prepareWindow turns off decor fitting,
 * and the bar helpers make the bars transparent or hide them through the window's insets
 * controller. applyOrientation reads the stored orientation setting. updateThreadContext and
 * restoreThreadContext form a no-op pair around NO_THREAD_ELEMENTS.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Window set-up shared by the screens: edge-to-edge drawing, bar styling, immersive playback, orientation. */
public final class ActivityHelper {

    /** No thread-context elements are installed, so a coroutine has nothing to swap in or restore. */
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static void prepareWindow(Activity activity) {
        prepareWindow(activity.getWindow());
    }

    /** The content draws behind the system bars; the screens pad themselves from the insets. */
    public static void prepareWindow(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /** A transparent status bar with light icons over the dark themes. */
    public static void applyStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Turning the light status-bar appearance off gives light icons, readable over dark
        // content behind the transparent bar.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    public static void applyNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Same treatment for the navigation bar: transparent, with light buttons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
    }

    public static void hideStatusBar(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.statusBars());
    }

    public static void hideNavigationBar(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.navigationBars());
    }

    /** Both bars hidden; a swipe shows them for a moment. */
    public static void setFullscreen(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.systemBars());
    }

    /**
     * The swipe behaviour is set before hiding, so a swipe brings the bars back only briefly and
     * they then hide again.
     */
    private static void hide(Activity activity, int types) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(types);
    }

    public static void keepScreenOn(Activity activity) {
        // The flag keeps the display awake only while this window is visible.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The form resizes above the keyboard. */
    public static void applySoftInputMode(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The orientation setting: 1 landscape, 2 portrait, anything else follows the device. */
    public static void applyOrientation(Activity activity) {
        int orientation = new SettingsSession(activity, (byte) 1).getOrientation();
        // For example, setting 1 gives sensor landscape, so either landscape side follows the
        // device's rotation; a setting of 0 or 3 leaves the orientation unspecified.
        activity.setRequestedOrientation(orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Always returns the same marker, whatever the arguments, so restoreThreadContext has nothing
     * to undo.
     */
    public static Object updateThreadContext(Object context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    /**
     * Does nothing, to match updateThreadContext, which installs nothing.
     */
    public static void restoreThreadContext(Object context, Object oldValue) {
    }
}
