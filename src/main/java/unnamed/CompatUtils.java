/*
 * Static wrappers that each forward to one Android platform or AndroidX call, in some cases fixing
 * an argument such as a style attribute, notification id or service type. The wrapped platform
 * methods exist only on recent Android releases, so callers must check the SDK level before
 * calling them.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.z4iptv.player.R;

import javax.net.ssl.SSLSocket;

import lantevik.streambox.activity.DownloadService;

public abstract class CompatUtils {

    /** Enables TLS session tickets on the socket. */
    public static void enableSessionTickets(SSLSocket tlsSocket) {
        // Throws IllegalArgumentException if the socket was not created by the platform TLS
        // provider.
        SSLSockets.setUseSessionTickets(tlsSocket, true);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setOffloadedPlayback(
            AudioTrack.Builder builder,
            boolean offloadedPlayback) {
        // Changes the given builder in place; nothing is returned.
        builder.setOffloadedPlayback(offloadedPlayback);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        // The policy should be one of the AudioAttributes ALLOW_CAPTURE_BY constants.
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }

    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout,
                                                Context context,
                                                int[] layoutAttributes,
                                                AttributeSet attrs,
                                                TypedArray typedArray) {
        // Uses the coordinatorLayoutStyle theme attribute as the default style and 0 as the
        // default style resource; this only records attribute data for layout inspection and does
        // not change styling.
        coordinatorLayout.saveAttributeDataForStyleable(
                context,
                layoutAttributes,
                attrs,
                typedArray,
                R.attr.coordinatorLayoutStyle,
                0);
    }

    /** Starts the service in the foreground with the data-sync service type (1). */
    public static void startForegroundNotification(DownloadService downloadService, Notification notification) {
        // Notification id 1002 is fixed, so repeated calls replace the same foreground
        // notification.
        downloadService.startForeground(
                1002,
                notification,
                1);
    }
}
