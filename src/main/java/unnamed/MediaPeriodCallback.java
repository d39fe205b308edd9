/*
 * Told when a period finishes preparing and when a loader asks to keep loading.
 */
package unnamed;

public interface MediaPeriodCallback {
    void onPrepared(MediaPeriod period);

    void onContinueLoadingRequested(SequenceableLoader loader);
}
