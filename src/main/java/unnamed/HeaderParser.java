/*
 * Declares the header queries an image parser answers from a stream.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.InputStream;

/** Reads an image header: its type, its EXIF orientation (-1 unknown) and whether it matches the parser's format. */
public interface HeaderParser {
    ImageType getType(InputStream stream);

    int getOrientation(InputStream stream, BufferPool pool);

    /**
     * Throws HeaderReadException when the header cannot be read.
     */
    boolean matches(InputStream stream, BufferPool pool) throws HeaderReadException;
}
