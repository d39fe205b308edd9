/*
 * Two callbacks, each given the input device, axis and source: one when scrolling reaches a limit,
 * and one with each pixel delta.
 */
package unnamed;

/** Takes the scroll events a scroll view reports for haptic or other feedback. */
public interface ScrollFeedbackListener {
    void onScrollLimit(int inputDevice, int axis, int source, boolean isStart);

    void onScrollProgress(int inputDevice, int axis, int source, int deltaInPixels);
}
