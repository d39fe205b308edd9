/*
 * An IOException that carries the message and the list of per-extractor findings.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/** No extractor could read the stream; failureDetails says what each one found. */
public final class UnrecognizedInputException extends IOException {
    public final List failureDetails;

    public UnrecognizedInputException(String message, List failureDetails) {
        super(message);
        // The list is stored as given, not copied.
        this.failureDetails = failureDetails;
    }
}
