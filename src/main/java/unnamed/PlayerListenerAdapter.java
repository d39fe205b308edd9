/*
 * Bridges player events to an ExecutorTask: on every playback state change, it reads the full
 * state from the bound player and dispatches it.
 */
package unnamed;

/** Listens to the session's bound player and hands each new playback state to the session. */
public final class PlayerListenerAdapter implements ItemListener2 {
    public final ExecutorTask task;
    public final ThreadCheckedPlayer player;

    public PlayerListenerAdapter(ExecutorTask task, ThreadCheckedPlayer player) {
        this.task = task;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The state int is not used; getPlayerState supplies the whole current state instead.
        task.dispatch(player.getPlayerState());
    }
}
