/*
 * An immutable programme entry; EpgTimeFormat multiplies its seconds by 1000 to format them as
 * dates.
 */
package unnamed;

/** One programme of the guide: start and end in epoch seconds, and its title. */
public final class EpgEvent {
    public final long startTime;
    public final long endTime;
    public final String title;

    public EpgEvent(long startTime, long endTime, String title) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
    }
}
