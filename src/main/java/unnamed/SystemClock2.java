/*
 * Shares one DEFAULT instance of this clock subclass.
 */
package unnamed;

/** The clock of players built for a context: the system clock. */
public final class SystemClock2 extends DefaultClock {
    public static final SystemClock2 DEFAULT = new SystemClock2();
}
