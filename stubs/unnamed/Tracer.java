// Stand-in for the SQLite driver's tracer.
package unnamed;

public final class Tracer {
}
