/*
 * Exception carrying a collection of sniff failures, which getMessage appends to the base message
 * whenever that collection is non-empty.
 */
package unnamed;

import java.util.AbstractCollection;

public final class SniffFailureException extends IllegalStateError {
    public final vz1 sniffFailures;

    public SniffFailureException(String message, vz1 failures) {
        super(message, null, false, 1);
        this.sniffFailures = vz1.o(failures);
    }

    @Override
    public final String getMessage() {
        String message = super.getMessage();
        AbstractCollection sniffFailures = this.sniffFailures;
        // Capacity is the message length plus 17, the length of "\nsniff failures: ", plus the
        // length of the failures' text.
        return sniffFailures.isEmpty() ? message : StringUtils.joinTo(
                new StringBuilder(message.length() + 17 + String.valueOf(sniffFailures).length()),
                message,
                "\nsniff failures: ",
                String.valueOf(sniffFailures)
        );
    }
}
