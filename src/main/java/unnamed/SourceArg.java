/*
 * A predicate: test returns true for a value that should be passed on.
 */
package unnamed;

/** Decides whether a value passes on to the subscriber. */
public interface SourceArg {
    boolean test(Object value);
}
