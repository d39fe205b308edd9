// Stand-in for the ad SDK's runnable wrapper of a delayed ping that keeps its result.
package unnamed;

public final class TrustedTask implements Runnable {
    public final PingTask task;
    public volatile PingResult result;

    public TrustedTask(PingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        result = task.call();
    }
}
