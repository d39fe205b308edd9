/*
 * Writes the time captured at construction into the holder's tertiary slot, which must be an
 * AtomicLong or the cast throws; the atomic set lets other threads read it without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Once a telemetry log completes, records its time as the holder's last logged time. */
public final class TimestampCallback implements Runnable {
    public final VariantHolder holder;
    public final long timeMillis;
    public final byte kind;

    public TimestampCallback(VariantHolder holder, long timeMillis, byte kind) {
        this.holder = holder;
        this.timeMillis = timeMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AtomicLong) holder.tertiary).set(timeMillis);
    }
}
