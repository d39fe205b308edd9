package unnamed;

import java.io.IOException;

/** Input that cannot be parsed: malformed content or an unsupported feature. */
public class IllegalStateError extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public IllegalStateError(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /** Malformed container content. */
    public static IllegalStateError create(Throwable cause, String message) {
        return new IllegalStateError(message, cause, true, 1);
    }
}
