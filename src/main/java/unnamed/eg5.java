/*
 * Seek map: duration in microseconds, whether seeking is possible, and the seek points for a time.
 */
package unnamed;

/** A seek map: a() the duration in us, d() whether it can seek, h(timeUs) the seek points for a time. */
public interface eg5 {
    long a();

    boolean d();

    dg5 h(long timeUs);
}
