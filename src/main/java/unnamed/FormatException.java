/*
 * Checked exception whose message is the text, a space, and the detail's string form.
 */
package unnamed;

public final class FormatException extends Exception {
    public FormatException(String str, ErrorDetail detail) {
        super(
                str.concat(" ").concat(String.valueOf(detail)
                )
        );
    }
}
