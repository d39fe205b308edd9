/*
 * An immutable value holding one catch-up window check: the flag, the reason when it is not
 * available, and the start and length values needed to request the timeshift, all stored exactly
 * as given.
 */
package unnamed;

/**
 * A catch-up window of the current live programme: available, or why not ("bad", "recent", "archive");
 * startText is the timeshift start ("yyyy-MM-dd:HH-mm"), startSec the server start, durationMinutes the length asked for.
 */
public final class ArchiveInfo {
    public final boolean available;
    public final String reason;
    public final String startText;
    public final long startSec;
    public final int durationMinutes;

    public ArchiveInfo(boolean available, String reason, String startText, long startSec, int durationMinutes) {
        this.available = available;
        this.reason = reason;
        this.startText = startText;
        this.startSec = startSec;
        this.durationMinutes = durationMinutes;
    }
}
