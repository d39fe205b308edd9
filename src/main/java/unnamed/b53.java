/*
 * Collects notification settings in public fields and a private action list, then b() turns them
 * into a Notification through NotificationCompat.Builder. y is a scratch Notification used only
 * for its icon and flags, and auto-cancel comes from flag 16 set through e(). The fields can be
 * set in any order, and each b() call builds a new Notification from the values at that moment.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * A notification being built (the compat builder under its short names): y carries the icon and
 * flags, e/f the title and text, p the category, j the priority, z silence, g the tap intent, v
 * the timeout in ms.
 */
public final class b53 {
    public final Context context;
    public final String channelId;
    public final Notification y = new Notification();
    public CharSequence e;
    public CharSequence f;
    public String p;
    public int j;
    public boolean z;
    public PendingIntent g;
    public long v;
    private final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();

    public b53(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Text capped at 5120 characters, as notifications keep it. */
    public static CharSequence c(CharSequence text) {
        // A 6000-character text becomes its first 5120 characters; null and shorter texts come
        // back unchanged.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets or clears a Notification flag (16 is auto-cancel). */
    public void e(int flag, boolean on) {
        // Starting from flags 0, e(16, true) gives 16 and e(16, false) gives 0 again; other bits
        // are left alone.
        y.flags = on ? y.flags | flag : y.flags & ~flag;
    }

    public void a(int icon, PendingIntent intent, CharSequence title) {
        // Actions are kept in the order they were added and passed to the builder in that order.
        actions.add(new NotificationCompat.Action(icon, title, intent));
    }

    public Notification b() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(y.icon).setContentTitle(e).setContentText(f).setCategory(p).setPriority(j)
                .setSilent(z).setContentIntent(g).setTimeoutAfter(v).setAutoCancel((y.flags & 16) != 0);
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        return builder.build();
    }
}
