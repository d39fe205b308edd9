/*
 * Holds a seed and an input and, when given a function, calls it with both.
 */
package unnamed;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Applies a filter function to the seed and the input. */
public final class SeededFunction implements Function {
    public final Object seed;
    public final Object input;

    public SeededFunction(Object seed, Object input) {
        this.seed = seed;
        this.input = input;
    }

    @Override
    public Object apply(Object function) {
        // The argument must be a BiFunction, otherwise the cast throws ClassCastException; its
        // result is returned as is.
        return ((BiFunction) function).apply(seed, input);
    }
}
