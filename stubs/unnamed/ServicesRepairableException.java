// Stand-in for Play services' repairable-failure exception.
package unnamed;

public final class ServicesRepairableException extends Exception {
}
