// Stand-in for a fragment special-effects operation.
package unnamed;

public final class PendingOperation {
}
