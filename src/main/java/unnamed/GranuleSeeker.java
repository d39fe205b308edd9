/*
 * Holds a stream reader, the byte range of an Ogg stream's payload and its total granule count.
 */
package unnamed;

/** Seeks an Ogg stream by granule position over its payload bytes. */
public final class GranuleSeeker {
    public final Object streamReader;
    public final long payloadStartPosition;
    public final long payloadEndPosition;
    /**
     * Not final, so the total can be set after construction.
     */
    public long totalGranules;

    public GranuleSeeker(Object streamReader, long payloadStartPosition, long payloadEndPosition, long totalGranules) {
        this.streamReader = streamReader;
        this.payloadStartPosition = payloadStartPosition;
        this.payloadEndPosition = payloadEndPosition;
        this.totalGranules = totalGranules;
    }
}
