// Stand-in for the ad SDK's listener on its initializer's future: kind 0 stops the start-up stopwatch.
package unnamed;

public final class InitListener implements Runnable {
    private final SdkInitializer initializer;
    private final int kind;

    public InitListener(SdkInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (initializer.lock) {
            if (initializer.stopwatch.isRunning()) initializer.stopwatch.stop();
        }
    }
}
