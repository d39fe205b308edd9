/*
 * Base of binary-to-text codecs. Subclasses encode bytes into a StringBuilder, decode chars into a
 * byte array and report how many bytes they wrote. withAlphabet returns a codec for another
 * alphabet and padding.
 */
package unnamed;

import java.io.IOException;

/** A binary-to-text encoding over an alphabet, with an optional padding character. */
public abstract class StandardCodec {
    public final CodecAlphabet alphabet;
    /**
     * Boxed, so it can be null for a codec that pads with nothing.
     */
    public final Character paddingChar;

    public StandardCodec(CodecAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException;

    /** Decodes chars into target and returns the number of bytes written. */
    public abstract int decodeTo(byte[] target, CharSequence chars) throws CodecException;

    public abstract StandardCodec withAlphabet(CodecAlphabet alphabet, Character paddingChar);
}
