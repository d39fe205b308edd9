/*
 * Finds the five row views once, at construction, so binding a row does not search the layout
 * again. An id missing from the layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

/** An inbox notification row. */
public final class NotificationViewHolder extends ViewHolderBase {
    public final TextView titleText;
    public final TextView messageText;
    public final TextView dateText;
    public final TextView actionText;
    public final View levelIcon;

    public NotificationViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.tv_notify_title);
        messageText = view.findViewById(R.id.tv_notify_msg);
        dateText = view.findViewById(R.id.tv_notify_date);
        actionText = view.findViewById(R.id.tv_notify_action);
        levelIcon = view.findViewById(R.id.v_notify_level);
    }
}
