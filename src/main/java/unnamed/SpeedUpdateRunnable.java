/*
 * Hands one speed value to the speed test screen through the listener's owner. run passes kind ==
 * 0 as the final flag, so every kind other than 0, not only 1, is shown as progress.
 */
package unnamed;

import lantevik.streambox.activity.NetworkSpeedActivity;

/** Shows a speed in Mbit/s on the speed test screen; kind 0 is the final result, kind 1 a progress value. */
public final class SpeedUpdateRunnable implements Runnable {
    public final LoadListener listener;
    public final double speed;
    public final byte kind;

    public SpeedUpdateRunnable(LoadListener listener, double speed, byte kind) {
        this.listener = listener;
        this.speed = speed;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((NetworkSpeedActivity) listener.owner).showSpeed(speed, kind == 0);
    }
}
