/*
 * Gives parsers one common type to return for any parsed box.
 */
package unnamed;

/** One box of an ISO media file, named by its four-character type. */
public interface Chunk {
    String getType();
}
