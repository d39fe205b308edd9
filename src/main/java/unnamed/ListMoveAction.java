/*
 * Command object carrying a move from fromIndex to toIndex that is applied three ways: to a
 * thread-checked player, to a listener through onMove, and to a MoveSink along with a session id.
 * The mode byte is read only by accept, where 2 clears all media items instead of moving one.
 */
package unnamed;

import android.os.RemoteException;

public final class ListMoveAction implements ComponentFactory, Invoker, Consumer2 {
    public final byte mode;
    public final int fromIndex;
    public final int toIndex;

    public ListMoveAction(int fromIndex, int toIndex, byte mode) {
        this.mode = mode;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final void accept(Object target) {
        byte mode = this.mode;
        ThreadCheckedPlayer threadCheckedPlayer = (ThreadCheckedPlayer) target;
        switch (mode) {
            case 2:
                // Both branches check the application thread before touching the player.
                threadCheckedPlayer.verifyApplicationThread();
                threadCheckedPlayer.player.clearMediaItems();
                return;
            default:
                threadCheckedPlayer.verifyApplicationThread();
                Dialog2 dialog2 = threadCheckedPlayer.player;
                int toIndex = this.toIndex;
                int fromIndex = this.fromIndex;
                // Equal indexes do nothing; otherwise the one-item range [fromIndex, fromIndex +
                // 1) is moved, e.g. 3 to 0 calls moveMediaItems(3, 4, 0).
                if (fromIndex != toIndex) {
                    dialog2.moveMediaItems(fromIndex, fromIndex + 1, toIndex);
                    return;
                }
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        int toIndex = this.toIndex;
        ((ItemListener2) listener).onMove(this.fromIndex, toIndex);
    }

    @Override
    public final void writeMove(MoveSink sink, int sessionId) throws RemoteException {
        sink.write(sessionId, this.fromIndex, this.toIndex);
    }
}
