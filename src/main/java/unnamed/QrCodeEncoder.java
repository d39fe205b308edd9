/*
 * Static entry points: encode forwards to QrCodes, and throwIfFatal rethrows virtual machine and
 * linkage errors but returns normally for every other throwable.
 */
package unnamed;

import android.graphics.Bitmap;

public class QrCodeEncoder {

    /** A size x size QR code of text, or null when it cannot be encoded. */
    public static Bitmap encode(int size, String text) {
        return QrCodes.encode(size, text);
    }

    /** Rethrows errors no caller should handle. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
