package unnamed;

/** Decoder counters reported to the playback statistics listeners. */
public final class DecoderStats {
}
