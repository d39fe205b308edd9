/*
 * Holds the player's media3 ListenerSet; send passes the event flag and the event straight to
 * ListenerSet.sendEvent.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

/** The player's listeners; send delivers an event to each of them at once. */
public final class ContextMenuDismissListener {

    public final ListenerSet listeners;

    public ContextMenuDismissListener(ListenerSet listeners) {
        this.listeners = listeners;
    }

    public void send(int eventFlag, ListenerSet.Event event) {
        listeners.sendEvent(eventFlag, event);
    }
}
