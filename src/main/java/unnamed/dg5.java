/*
 * A pair of seek points around a time, handed straight to SeekPoints.
 */
package unnamed;

/** The seek points around a time. */
public final class dg5 extends SeekPoints {
    public dg5(fg5 first, fg5 second) {
        super(first, second);
    }
}
