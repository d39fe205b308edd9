/*
 * Describes a reader that probes an image header, reports the image type and decodes it with
 * BitmapFactory options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Decodes an image from a file descriptor after asking the header parsers about it. */
public interface DescriptorImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    int readFromExtractors() throws IOException;

    /**
     * Can throw HeaderReadException when the header cannot be read, as well as plain IOException.
     */
    boolean hasHeaderMatch() throws HeaderReadException, IOException;

    ImageHeaderParser.ImageType parseImageType() throws IOException;
}
