/*
 * Subclasses decide how deliver() passes the stored result onward.
 */
package unnamed;

/** A pending artwork load; deliver() hands result on once set. */
public abstract class ArtworkRequest {
    public Object result;

    public abstract void deliver();
}
