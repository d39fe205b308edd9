/*
 * Static helper that passes a throwable straight on to RxErrorReporter.report.
 */
package unnamed;

public final class ti6 {
    /** Reports an error no observer can take any more. */
    public static void o(Throwable t) {
        RxErrorReporter.report(t);
    }
}
