// Stand-in for the ad SDK's JavaScript engine release failure step: an engine that never loaded needs no release.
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
