/*
 * Plain mutable state shared with the audio controller. stop clears both flags but keeps
 * lastLevel, where -1 means no level has been read.
 */
package unnamed;

/**
 * The audio controller's level monitor. A new stream resets it (inactive, no level yet); stop()
 * ends it and drops a refresh that is still pending (see DispatchTask kind 13).
 */
public final class StatsTracker {
    public BufferManager manager;
    public boolean active;
    public boolean pending;
    public float lastLevel = -1.0F;

    public void stop() {
        active = false;
        pending = false;
    }
}
