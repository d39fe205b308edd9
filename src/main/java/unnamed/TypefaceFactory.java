/*
 * Opens the first font's URI read-only through the content resolver and builds a typeface from its
 * file descriptor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Builds a typeface from a downloaded font's file, with the font's weight and italic. */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, rc1[] fonts, int style) throws IOException {
        // Only fonts[0] is read, so an empty array throws. Try-with-resources closes the
        // descriptor once the typeface is built.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).setWeight(fonts[0].c).setItalic(fonts[0].d).build();
        }
    }
}
