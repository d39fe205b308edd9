/*
 * Flow collector stage that forwards each value downstream, optionally passed through a transform
 * first.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Passes each value on to the downstream collector: mapped by the transform (remembering the
 * last mapped value in ref), or unchanged (kind 0).
 */
public final class MappingCollector implements ValueCollector {
    public final ValueRef ref;
    public final ValueCollector downstream;
    public final TransformFunction transform;

    public MappingCollector(ValueRef ref, ValueCollector downstream, TransformFunction transform) {
        this.ref = ref;
        this.downstream = downstream;
        this.transform = transform;
    }

    /**
     * This constructor leaves ref and transform null, so emit forwards values unchanged.
     */
    public MappingCollector(ValueCollector downstream, byte kind) {
        this(null, downstream, null);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (transform == null) return downstream.emit(value, continuation);
        Object mapped = transform.apply(value);
        // ref must be non-null whenever transform is set. It is written before emitting, so it
        // holds the value being emitted even if downstream suspends.
        ref.element = mapped;
        // The downstream result is returned as is, which lets a suspension marker pass back to the
        // caller.
        return downstream.emit(mapped, continuation);
    }
}
