/*
 * Carries a typed payload to a Target; markAsProcessed records the outcome under the message's own
 * lock.
 */
package unnamed;

/** A message for a player component, delivered on another thread. */
public final class ExoMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public boolean processed;

    public ExoMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        // OR-ing keeps delivered true once any delivery has succeeded.
        delivered |= isDelivered;
        processed = true;
        // Wakes every thread blocked in wait on this message so it can read both flags.
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws DecoderInfo;
    }
}
