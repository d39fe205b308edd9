package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

/** Decodes an image from a file descriptor after asking the header parsers about it. */
public interface DescriptorImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    int readFromExtractors();

    boolean hasHeaderMatch() throws HeaderReadException;

    ImageHeaderParser.ImageType parseImageType();
}
