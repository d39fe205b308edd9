/*
 * Declares how an image is decoded from a rewindable stream after its header is checked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

/** Decodes an image from a rewindable stream after asking the header parsers about it. */
public interface HeaderChecker {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    int getCount();

    /**
     * Throws HeaderReadException when the header cannot be read.
     */
    boolean checkHeader() throws HeaderReadException;

    void resetBuffer();

    ImageType getImageType();
}
