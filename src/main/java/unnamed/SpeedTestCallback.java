/*
 * Stores the tester as an Object; SpeedTestTask.report casts it back to SpeedTester.
 */
package unnamed;

/** Links a running speed test task to its tester. */
public final class SpeedTestCallback {
    public final Object tester;

    public SpeedTestCallback(SpeedTester tester) {
        this.tester = tester;
    }
}
