/*
 * Lets the code that walks a file use any box parser.
 */
package unnamed;

import java.io.IOException;

/** Reads the box at the source's position. */
public interface ChunkParser {
    Chunk parseChunk(BufferSource source, ChunkIterator parent) throws IOException;
}
