/*
 * Shows or hides an activity's notification bell according to the "notif_bell" override read
 * through a SettingsSession. When the override is on, it restores any visibility saved earlier. It
 * then counts unread entries in the NotificationCenter: any unread entry hands the view to a
 * posted ViewRunnable, and none removes the overlay drawable recorded for the view. When the
 * override is off, it saves the current visibility, hides the view and removes the overlay. Two
 * weak maps keyed by view carry that state between calls.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ActivityUtils {
    /**
     * Keyed weakly by view so an entry disappears once its view is collected; this code only
     * removes entries and detaches the removed drawable from the view overlay.
     */
    public static final WeakHashMap overlayDrawables = new WeakHashMap();
    public static final WeakHashMap savedVisibilities = new WeakHashMap();

    public static void refreshNotificationBell(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        final View view = activity.findViewById(R.id.iv_notifications);
        if (view == null) {
            return;
        }
        try {
            SettingsSession childSettings = new SettingsSession(activity, (byte) 1);
            if (childSettings.getOverrides().isEnabled("notif_bell")) {
                // Removing rather than reading means a saved visibility is restored once; null
                // means this code never hid the view.
                Integer integer = (Integer) savedVisibilities.remove(view);
                if (integer != null) {
                    view.setVisibility(integer.intValue());
                }
                // Count the notifications that have not been seen yet
                NotificationCenter store = NotificationCenter.instance;
                int pendingNotificationCount = 0;
                if (store != null) {
                    // Holding the store's lock keeps the list and its read flags from changing
                    // while they are counted.
                    synchronized (store) {
                        ArrayList notifications = store.allNotifications();
                        int size = notifications.size();
                        for (int i = 0; i < size; i++) {
                            if (!store.isRead((Notification2) notifications.get(i))) {
                                pendingNotificationCount++;
                            }
                        }
                    }
                }
                if (pendingNotificationCount > 0) {
                    // Any unread notification posts a ViewRunnable with tag 0 to run on the view's
                    // thread and returns before the overlay removal below.
                    view.post(new ViewRunnable(view, (byte) 0));
                    return;
                }
                GradientDrawable gradientDrawable = (GradientDrawable) overlayDrawables.remove(view);
                if (gradientDrawable != null) {
                    try {
                        view.getOverlay().remove(gradientDrawable);
                        view.invalidate();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            // 8 is View.GONE; saving only when not already gone stops a second hide from
            // overwriting the stored visibility with GONE.
            if (view.getVisibility() != 8) {
                savedVisibilities.put(view, Integer.valueOf(view.getVisibility()));
                view.setVisibility(View.GONE);
            }
            GradientDrawable gradientDrawable2 = (GradientDrawable) overlayDrawables.remove(view);
            if (gradientDrawable2 != null) {
                try {
                    view.getOverlay().remove(gradientDrawable2);
                    view.invalidate();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
        }
    }
}
