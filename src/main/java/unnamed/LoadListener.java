/*
 * Declares the load-end and speed-report hooks, both no-ops by default, and keeps the owner given
 * at construction.
 */
package unnamed;

/** Told when a load ends; a speed test's listener also gets each report, for its screen (owner). */
public abstract class LoadListener {
    public final Object owner;

    protected LoadListener(Object owner) {
        this.owner = owner;
    }

    public void onLoaded() {
    }

    public void onReport(SpeedTester report) {
    }
}
