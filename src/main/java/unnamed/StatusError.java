/*
 * Immutable status value. withDescription and withCause return copies with one field replaced, so
 * shared constants such as UNKNOWN are never altered. isOk compares the code with OK, and
 * formatMessage renders the code plus any description.
 */
package unnamed;

/** The outcome of a remote call: a code, an optional description and an optional cause. */
public final class StatusError {
    public static final StatusError UNKNOWN = new StatusError(StatusCode.UNKNOWN, null, null);
    public static final StatusError INVALID_ARGUMENT = new StatusError(StatusCode.INVALID_ARGUMENT, null, null);
    public static final StatusError DEADLINE_STATUS = new StatusError(StatusCode.DEADLINE_EXCEEDED, null, null);

    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    public StatusError(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /**
     * Code and cause are kept, so chaining withDescription and then withCause builds one status
     * that carries both.
     */
    public StatusError withDescription(String description) {
        return new StatusError(code, description, cause);
    }

    public StatusError withCause(Throwable cause) {
        return new StatusError(code, description, cause);
    }

    public boolean isOk() {
        return code == StatusCode.OK;
    }

    /** "CODE" or "CODE: description". */
    public static String formatMessage(StatusError status) {
        // Only a null description drops the suffix; an empty but non-null description still prints
        // the code followed by ": ".
        return status.description == null ? String.valueOf(status.code) : status.code + ": " + status.description;
    }
}
