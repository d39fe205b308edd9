/*
 * Listener event carrying a repeat mode; invoke casts the listener to Player.Listener, so any
 * other listener type throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;

/** Tells a player listener the new repeat mode. */
public final class MessageTask implements ListenerEvent {
    public final int value;

    public MessageTask(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRepeatModeChanged(value);
    }
}
