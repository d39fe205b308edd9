/*
 * Renders text as a size by size QR bitmap. ZXing's QRCodeWriter builds a bit matrix, each set
 * module becomes a black pixel and each clear one a white pixel, and the pixel array becomes an
 * ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** QR codes as bitmaps, drawn with ZXing. */
public final class QrCodes {
    private QrCodes() {
    }

    /** A size x size black on white code of text, or null when it cannot be encoded. */
    public static Bitmap encode(int size, String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Pixels are stored row by row, so pixel (x, y) sits at index y*size+x; for example,
            // x=2, y=1 with size 100 lands at index 102.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Writer failures and illegal arguments, whether thrown by ZXing or by Bitmap
            // creation, both end here as null.
            return null;
        }
    }
}
