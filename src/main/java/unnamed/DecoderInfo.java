/*
 * An exception carrying a numeric error code and a Duration-typed period reference alongside the
 * usual message and cause.
 */
package unnamed;

/** A playback failure: its error code (e.g. 1002 behind the live window, 2004 bad HTTP status) and the media period it hit, if known. */
public class DecoderInfo extends Exception {
    public final int errorCode;
    public final Duration mediaPeriodId;

    public DecoderInfo(String message, Throwable cause, int errorCode, Duration mediaPeriodId) {
        super(message, cause);
        this.errorCode = errorCode;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** "ERROR_CODE_<n>" style name of the code, for logs. */
    public String describe() {
        // Only the number is appended, so 2004 gives "ERROR_CODE_2004"; no code is mapped to a
        // name.
        return "ERROR_CODE_" + errorCode;
    }

    public String getName() {
        return describe();
    }
}
