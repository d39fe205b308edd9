// Stand-in for the ad SDK's JavaScript engine release step (kind 2); no engine runs here, so there is nothing to destroy.
package unnamed;

public final class ControlTask implements Runnable {
    public final byte kind;

    public ControlTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
