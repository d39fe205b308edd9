// Stand-in for a Cast SDK analytics record of the last receiver status.
package unnamed;

public final class CastStatusRecord {
    public int status;
    public long time;
    public long baseTime;
}
