/*
 * Contract for a container reader: sniff is tried before init hands over the output.
 * sniffFailureDetails defaults to the implementing class's simple name.
 */
package unnamed;

import java.io.IOException;

/** Reads one container format: sniffs whether it can, then writes tracks and samples to an output. */
public interface StreamExtractor {
    boolean sniff(Extractor input) throws IOException;

    /** Why the last sniff said no. */
    default Object sniffFailureDetails() {
        return getClass().getSimpleName();
    }

    void init(ExtractorOutput2 output);
}
