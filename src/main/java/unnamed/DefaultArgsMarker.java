/*
 * Only the type matters; the private constructor blocks instances from outside this class.
 */
package unnamed;

/** Only sets the constructors that fill in default arguments apart; never instantiated. */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
