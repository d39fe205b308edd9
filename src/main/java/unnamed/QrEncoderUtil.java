/*
 * A version's data capacity is its total codewords minus the error correction codewords at that
 * level. The input bits are rounded up to whole bytes; for example, 17 bits need (17+7)/8 = 3
 * bytes.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/** Whether a number of data bits fits a QR version at an error correction level. */
public final class QrEncoderUtil {
    public static boolean willFit(int numInputBits, Version version, ErrorCorrectionLevel level) {
        int numDataBytes = version.getTotalCodewords() - version.getECBlocksForLevel(level).getTotalECCodewords();
        return numDataBytes >= (numInputBits + 7) / 8;
    }
}
