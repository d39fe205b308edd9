/*
 * Immutable copy of a builder's start and end positions; later builder changes do not affect it.
 */
package unnamed;

public final class ItemOptions {
    public final long startPositionMs;
    public final long endPositionMs;

    public ItemOptions(ItemOptionsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
