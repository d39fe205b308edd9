// Stand-in for a Cast SDK analytics event of a session (type, times, optional code and outcome).
package unnamed;

public final class CastEvent {
    public final byte type;
    public final long time = System.currentTimeMillis();
    public long startTime;
    public Integer code;
    public Boolean success;

    public CastEvent(byte type) {
        this.type = type;
    }
}
