// Stand-in for a Cast SDK analytics media counter.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class MediaStat {
    public byte kind;
    public final AtomicInteger count = new AtomicInteger();
    public long baseTime;
    public long startTime;
    public long endTime;
}
