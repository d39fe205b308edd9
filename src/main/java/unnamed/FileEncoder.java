/*
 * Writes data to a file with the given options and reports success as a boolean.
 */
package unnamed;

/** Writes data to a file; true when every byte was written. */
public interface FileEncoder {
    boolean accept(Object data, java.io.File file, com.bumptech.glide.load.Options options);
}
