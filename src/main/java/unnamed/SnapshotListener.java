/*
 * Error callbacks get an integer code and a message. SpeedTestHelper sends 2 for socket timeouts
 * and 3 for connection errors.
 */
package unnamed;

/** Listener of a speed test: progress, completion, errors and periodic snapshots. */
public interface SnapshotListener {
    void onProgress(float percent, IdleTimerManager report);

    void onCompletion(IdleTimerManager report);

    void onError(int error, String message);

    void onSnapshot(Object id, StateSnapshot snapshot);
}
