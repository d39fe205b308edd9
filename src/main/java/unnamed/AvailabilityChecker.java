/*
 * A plain holder of seven untyped fields that callers set and read directly.
 */
package unnamed;

/** The parts a message display is built from, each kept as given. */
public final class AvailabilityChecker {
    public Object kind;
    public Object target;
    public Object options;
    public Object source;
    public Object extra;
    public Object timer;
    public Object cache;
}
