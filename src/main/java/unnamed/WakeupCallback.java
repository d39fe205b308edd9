/*
 * wake runs the stored work directly on whichever thread calls it; both fields are fixed at
 * construction.
 */
package unnamed;

/** Wakes the playback loop of owner's player when the audio output can take more data. */
public final class WakeupCallback {
    public final AudioRenderer owner;
    public final Runnable work;

    public WakeupCallback(AudioRenderer owner, Runnable work) {
        this.owner = owner;
        this.work = work;
    }

    public void wake() {
        work.run();
    }
}
