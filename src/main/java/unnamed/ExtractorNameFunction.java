/*
 * Maps any object to its runtime class's simple name; the kind byte given to the constructor plays
 * no part in the result.
 */
package unnamed;

import java.util.function.Function;

/** Names an extractor by its simple class name. */
public final class ExtractorNameFunction implements Function {
    public ExtractorNameFunction(byte kind) {
    }

    @Override
    public Object apply(Object extractor) {
        return extractor.getClass().getSimpleName();
    }
}
