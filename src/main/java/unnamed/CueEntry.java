/*
 * An immutable value; the constructor stores the times and the text as given.
 */
package unnamed;

/** One cue of a subtitle file: its text from startTime to endTime (ms). */
public final class CueEntry {
    public final long startTime;
    public final long endTime;
    public final String text;

    public CueEntry(long startTime, long endTime, String text) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
    }
}
