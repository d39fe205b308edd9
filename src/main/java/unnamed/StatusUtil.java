/*
 * Builds PickResult values. withSubchannel makes a non-error result around a subchannel, reusing
 * EMPTY's status. fromStatus delegates to PickResult.withError.
 */
package unnamed;

/** The pick results a load balancer answers with. */
public final class StatusUtil {
    /** No subchannel yet: the call waits. */
    public static final PickResult CONNECTING = PickResult.EMPTY;

    public static PickResult withSubchannel(ClientStream subchannel) {
        return new PickResult(subchannel, null, PickResult.EMPTY.status, false);
    }

    public static PickResult fromStatus(StatusError status) {
        return PickResult.withError(status);
    }
}
