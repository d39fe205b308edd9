/*
 * Abstract completion handler; subclasses supply the callback and the flag.
 */
package unnamed;

/** A handler run when a job completes: n(cause); m() tells whether it runs on cancelling already. */
public abstract class r62 {
    public abstract void n(Throwable cause);

    public abstract boolean m();
}
