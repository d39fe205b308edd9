/*
 * A Function whose result depends only on kind. Kind 0 returns its input unchanged, kind 1 ignores
 * the input and returns the stored fallback, and every other kind returns null.
 */
package unnamed;

import java.util.function.Function;

/**
 * A step of a future or Rx chain. UNWRAP (kind 0) passes its input on. Kind 1 replaces a failure
 * by its fallback value. Kind 18 turns any failure into no result (null).
 */
public final class FallbackFunction implements Function {
    /**
     * A shared identity instance with no fallback.
     */
    public static final FallbackFunction UNWRAP = new FallbackFunction((byte) 0);

    public final Object fallback;
    public final byte kind;

    public FallbackFunction(byte kind) {
        this(null, kind);
    }

    public FallbackFunction(Object fallback, byte kind) {
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return input;
            case 1:
                return fallback;
            default:
                return null;
        }
    }
}
