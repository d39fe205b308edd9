/*
 * Kotlin function reference for createSegment: invoke reads the first argument as a long segment
 * id and the second as the previous segment. It returns a new SemaphoreSegment linked to that
 * previous segment, with 0 as its third constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {

    public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long j = ((Number) p0).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) p1;
        int i = SemaphoreKt.a;
        return new SemaphoreSegment(j, previous, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
