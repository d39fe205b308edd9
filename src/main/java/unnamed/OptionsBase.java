/*
 * Validation subclass constructed with 0 and adding no members of its own.
 */
package unnamed;

public final class OptionsBase extends Validation {
    protected OptionsBase() {
        super(0);
    }
}
