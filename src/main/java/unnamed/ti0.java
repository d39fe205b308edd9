/*
 * The counters are plain ints, not volatile, so writers and readers must share one lock to see the
 * latest values.
 */
package unnamed;

/** Decoder counters of a renderer; readers lock it to see the latest values. */
public final class ti0 {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
