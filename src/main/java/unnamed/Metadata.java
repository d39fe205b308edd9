package unnamed;

/** Timed metadata read from a stream (ID3, ICY, ...), as passed to the metadata event; nothing reads it yet. */
public final class Metadata {
}
