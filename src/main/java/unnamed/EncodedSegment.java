/*
 * Describes one run of a minimal QR encoding, and can measure and print it. The text and charset
 * encoders come from the QrMinimalEncoder in the result list's third slot, so that slot must hold
 * one before byteCount or toString is called. Character positions index into the encoder's
 * stringToEncode.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Mode;

/** A segment of an encoded QR result list (LoginResultHandler kind 11): one mode over a run of characters. */
public final class EncodedSegment {
    public final LoginResultHandler resultList;
    public final Mode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;

    public EncodedSegment(LoginResultHandler resultList, Mode mode, int fromPosition, int charsetIndex, int characterLength) {
        this.resultList = resultList;
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
    }

    /** The length of the segment's text in its charset, in bytes. */
    public int byteCount() {
        QrMinimalEncoder encoder = (QrMinimalEncoder) resultList.third;
        // Encodes the run's substring in its charset and counts the bytes; e.g. two characters
        // that each take two bytes in that charset give 4.
        return encoder.encoders.encode(encoder.stringToEncode.substring(fromPosition, fromPosition + characterLength), charsetIndex).length;
    }

    @Override
    public String toString() {
        QrMinimalEncoder encoder = (QrMinimalEncoder) resultList.third;
        StringBuilder result = new StringBuilder().append(mode).append('(');
        // An ECI segment switches charset rather than carrying text, so it prints the charset's
        // name instead.
        if (mode == Mode.ECI) {
            result.append(encoder.encoders.getCharset(charsetIndex).displayName());
        } else {
            String text = encoder.stringToEncode.substring(fromPosition, fromPosition + characterLength);
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Control and non-ASCII characters print as '.', keeping the output on one
                // printable line; e.g. "A\tB" in BYTE mode prints as BYTE(A.B).
                result.append(c < 32 || c > 126 ? '.' : c);
            }
        }
        return result.append(')').toString();
    }
}
