/*
 * Two mutable counts, both zero until the renderer raises them.
 */
package unnamed;

/** A renderer's decoder buffer counts, shown by the stats overlay. */
public final class DecoderCounters {
    public int renderedBufferCount;
    public int droppedBufferCount;
}
