/*
 * Kotlin function reference to createSegment: invoke unboxes its first argument to a long id,
 * casts its second to the previous SemaphoreSegment, and builds a new segment from them with 0 as
 * the third argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * The shared instance has arity 2 and carries the JVM signature that FunctionReferenceImpl
     * reports for the referenced function.
     */
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object o, Object o1) {
        long id = ((Number) o).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) o1;
        int constant = SemaphoreKt.a;
        return new SemaphoreSegment(id, prev, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
