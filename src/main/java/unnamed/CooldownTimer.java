/*
 * Holds a start timestamp and a one-byte state, and reports how much of a fixed five-minute
 * (300000 ms) cooldown is left when the state is 1.
 */
package unnamed;

public final class CooldownTimer {
    public byte state;
    public long startTime;
    private static final long COOLDOWN_DURATION = 5 * 60 * 1000; // 5 minutes

    public CooldownTimer(long startTime, int state) {
        this.state = (byte) state;
        this.startTime = startTime;
    }

    /**
     * States 0 and 1 both count as active; every other state value does not.
     */
    public final boolean isActive() {
        return state == 0 || state == 1;
    }

    /**
     * Returns -1 unless state is 1, otherwise never below zero, e.g. start 0 and now 120000 give
     * 300000 - 120000 = 180000 ms.
     */
    public final long getRemaining(long currentTime) {
        if (state != 1) return -1;
        long elapsed = currentTime - startTime;
        return Math.max(0, COOLDOWN_DURATION - elapsed);
    }

    public CooldownTimer() {
    }
}
