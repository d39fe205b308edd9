/*
 * One timeline period whose fields are filled through set and can be refilled later. set returns
 * this, so a filled period can be used directly in an expression.
 */
package unnamed;

/** One period of a timeline: its uid and the index of the window it belongs to. */
public class Period {
    public Object uid;
    public int windowIndex;
    public Object id;
    public long durationUs;
    public long positionInWindowUs;
    public boolean isPlaceholder;

    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
