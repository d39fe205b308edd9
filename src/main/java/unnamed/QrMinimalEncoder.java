/*
 * Bundles the inputs for a minimal QR encoding. The ECIEncoderSet is built once, from the text and
 * the priority charset, so every later step works with the same candidate encoders.
 */
package unnamed;

import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.Charset;

/** The input of a minimal QR encoding: the text, its charset encoders, GS1 mode and the error correction level. */
public final class QrMinimalEncoder {
    public final String stringToEncode;
    public final boolean gs1;
    public final ECIEncoderSet encoders;
    public final ErrorCorrectionLevel errorCorrectionLevel;

    public QrMinimalEncoder(String stringToEncode, Charset priorityCharset, boolean gs1, ErrorCorrectionLevel errorCorrectionLevel) {
        this.stringToEncode = stringToEncode;
        this.gs1 = gs1;
        // The third argument is the FNC1 character; -1 means there is none, whatever the gs1 flag
        // says.
        this.encoders = new ECIEncoderSet(stringToEncode, priorityCharset, -1);
        this.errorCorrectionLevel = errorCorrectionLevel;
    }
}
