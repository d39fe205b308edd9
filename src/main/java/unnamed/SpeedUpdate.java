/*
 * Carries a finished sample's average, upload and download rates to the UI thread as a Runnable.
 * When run, it casts the dispatcher's target to the speed test screen and shows only the average,
 * flagged as final.
 */
package unnamed;

import lantevik.streambox.activity.NetworkSpeedActivity;

/** Shows a finished speed sample on the speed test screen: the mean of download and upload, in Mbit/s. */
public final class SpeedUpdate implements Runnable {
    public final TaskDispatcher dispatcher;
    public final float average;
    public final double upload;
    public final double download;
    public final SpeedSample sample;

    public SpeedUpdate(TaskDispatcher dispatcher, float average, double upload, double download, SpeedSample sample) {
        this.dispatcher = dispatcher;
        this.average = average;
        this.upload = upload;
        this.download = download;
        this.sample = sample;
    }

    /**
     * The cast throws ClassCastException if the dispatcher's target is anything other than a
     * NetworkSpeedActivity.
     */
    @Override
    public void run() {
        ((NetworkSpeedActivity) dispatcher.target).showSpeed(average, true);
    }
}
