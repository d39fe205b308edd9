/*
 * Holds one programme's text and timing, unchanged after construction.
 * EpgTimeUtils.findProgramIndex compares the numeric endTime and picks the first entry ending
 * after a given second, so lists are expected in time order. The start and end strings are kept
 * alongside the numbers.
 */
package unnamed;

/** One programme of a channel's guide; times are Unix seconds, start and end the server's local texts. */
public final class EpgProgram {
    public final String title;
    public final String description;
    public final long startTime;
    public final long endTime;
    public final boolean hasCatchup;
    public final String start;
    public final String end;

    public EpgProgram(String title, String description, long startTime, long endTime, boolean hasCatchup, String start, String end) {
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hasCatchup = hasCatchup;
        this.start = start;
        this.end = end;
    }
}
