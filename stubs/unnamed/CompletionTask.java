// Stand-in for the step the ad SDK runs on the main thread after its engine release (kind 9); it has nothing to report.
package unnamed;

public final class CompletionTask implements Runnable {
    public final byte kind;

    public CompletionTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
