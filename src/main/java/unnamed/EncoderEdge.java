/*
 * One step in a chain of encoding choices: each edge names its mode, charset and character run and
 * links back to the edge before it, so following previous from the last edge walks the whole
 * encoding in reverse.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Mode;

/** One step of a minimal QR encoding: characterLength characters from fromPosition in one mode and charset. */
public final class EncoderEdge {
    public final Mode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;
    public final EncoderEdge previous;

    public EncoderEdge(Mode mode, int fromPosition, int charsetIndex, int characterLength, EncoderEdge previous) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
        this.previous = previous;
    }
}
