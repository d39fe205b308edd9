// Stand-in for the ad SDK's listener on its initializer's future: kind 0 stops the start-up stopwatch.
package unnamed;

public final class InitListener implements Runnable {
    private final SdkInitializer initializer;

    public InitListener(SdkInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        synchronized (initializer.lock) {
            if (initializer.stopwatch.isRunning()) initializer.stopwatch.stop();
        }
    }
}
