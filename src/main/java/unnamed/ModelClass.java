/*
 * Three public mutable fields with no behaviour, so callers read and write them directly.
 */
package unnamed;

/**
 * A cache key of the image loader; as the audio output's offset state it holds the offset (a)
 * and the two flags that suspend it (b for a non-raw format, c while the output is paused).
 */
public final class ModelClass {
    public long a;
    public boolean b;
    public boolean c;
}
