/*
 * Holds one picker answer as four final fields. EMPTY carries no subchannel, no tracer factory, an
 * OK status and no drop. withError builds a result with the given non-OK status, no subchannel, no
 * tracer factory and no drop.
 */
package unnamed;

/** A picker's answer: a subchannel to use, or a status to fail or drop the call with. */
public final class PickResult {
    public static final PickResult EMPTY = new PickResult(null, null, new StatusError(StatusCode.OK, null, null), false);

    public final Object subchannel;
    public final Object streamTracerFactory;
    public final StatusError status;
    public final boolean drop;

    public PickResult(Object subchannel, Object streamTracerFactory, StatusError status, boolean drop) {
        this.subchannel = subchannel;
        this.streamTracerFactory = streamTracerFactory;
        this.status = status;
        this.drop = drop;
    }

    /** Fails the call with the error, unless it waits for a ready subchannel. */
    public static PickResult withError(StatusError error) {
        Checks.checkArgument("error status shouldn't be OK", !error.isOk());
        return new PickResult(null, null, error, false);
    }
}
