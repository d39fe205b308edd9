/*
 * Single factory method that returns an InputStream each time it is called.
 */
package unnamed;

/** Something that opens a data stream on demand. */
public interface StreamSource {
    java.io.InputStream openStream();
}
