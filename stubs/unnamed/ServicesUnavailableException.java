// Stand-in for Play services' not-available exception.
package unnamed;

public final class ServicesUnavailableException extends Exception {
}
