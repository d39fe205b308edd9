/*
 * Wraps one analyzer call as a Runnable so it can be posted; the kind passed to the constructor is
 * not stored.
 */
package unnamed;

/** Hands a new frame to its analyzer on the main thread (kind 3). */
public final class FrameAnalyzerTask implements Runnable {
    public final FrameAnalyzer analyzer;

    public FrameAnalyzerTask(FrameAnalyzer analyzer, byte kind) {
        this.analyzer = analyzer;
    }

    @Override
    public void run() {
        analyzer.onFrameAvailable();
    }
}
