/*
 * Pairs a report with its progress. id holds the same percent boxed as a Float, so two snapshots
 * at equal progress have equal ids.
 */
package unnamed;

/** A speed test report at one moment; id is its progress in percent. */
public final class StateSnapshot {
    public final Object id;
    public final float progressPercent;
    public final IdleTimerManager report;

    public StateSnapshot(float progressPercent, IdleTimerManager report) {
        this.id = progressPercent;
        this.progressPercent = progressPercent;
        this.report = report;
    }
}
