/*
 * One class for several small jobs, chosen by kind. run deletes all heartbeats when kind is 2 and
 * otherwise inserts arg as a ping record. apply looks up a match group by its index.
 */
package unnamed;

import java.util.function.Function;

/**
 * Kind 2: clears the stored heartbeats once they were read. Kind 4: maps a group index of a match to
 * its group. Kind 22: stores a ping that could not be sent.
 */
public final class StoreTask implements Runnable, Function {
    public final Object target;
    public final Object arg;
    public final byte kind;

    public StoreTask(Object target, byte kind) {
        this(target, null, kind);
    }

    public StoreTask(Object target, Object arg, byte kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 takes the insert branch, so there target must be a PingStore and
        // arg a PingRecord.
        if (kind == 2) {
            ((HeartbeatStore) target).deleteAllHeartbeats();
        } else {
            ((PingStore) target).insert((PingRecord) arg);
        }
    }

    @Override
    public Object apply(Object index) {
        return ((MatchGroups) target).group((Integer) index);
    }
}
