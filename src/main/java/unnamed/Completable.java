/*
 * Subclasses end the worker's task loop by implementing dispose.
 */
package unnamed;

/** A worker that runs tasks until disposed. */
public abstract class Completable {
    public abstract void dispose();
}
