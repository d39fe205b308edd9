package unnamed;

/** The source a chunk range is read from. */
public interface ChunkSource {
}
