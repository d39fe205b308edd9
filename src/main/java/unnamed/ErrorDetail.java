package unnamed;

/** The detail a FormatException prints after its text. */
public final class ErrorDetail {
}
