/*
 * A single callback taking no arguments, so the frame itself is not passed through it.
 */
package unnamed;

/** Looks at a video frame once SolarCalculator lets it through. */
public interface FrameAnalyzer {
    void onFrameAvailable();
}
