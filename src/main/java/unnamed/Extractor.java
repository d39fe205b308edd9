/*
 * Reads from an InputStream through a growable peek buffer. peekBuffer[0, peekBufferLength) holds
 * fetched but unconsumed bytes, peekPosition marks how far peeks have advanced within them, and
 * position counts consumed bytes. Reads drain the front of the buffer before touching the stream,
 * so peeked bytes are never lost.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Extractor input over a stream. Peeks look ahead from peekPosition (setting it to 0 rewinds them)
 * without consuming; reads consume, first from what peeks buffered.
 */
public final class Extractor implements ExtractorInput2 {
    public final InputStream upstream;
    public byte[] peekBuffer = new byte[4096];
    public int peekBufferLength;
    public int peekPosition;
    public long position;

    public Extractor(InputStream upstream) {
        this.upstream = upstream;
    }

    /** Returns the bytes read, or -1 at the end of the input. */
    public final int read(byte[] target, int offset, int length) throws IOException {
        // When bytes are buffered, read serves only from them and may return fewer than asked,
        // without touching the stream.
        int read = readFromPeekBuffer(target, offset, length);
        if (read == 0) {
            read = upstream.read(target, offset, length);
            if (read == -1) return -1;
        }
        position += read;
        return read;
    }

    /** Reads length bytes; false if the input ended before the first one and allowEndOfInput is set. */
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int done = readFromPeekBuffer(target, offset, length);
        while (done < length) {
            int read = upstream.read(target, offset + done, length - done);
            if (read == -1) {
                if (allowEndOfInput && done == 0) return false;
                throw new EOFException();
            }
            done += read;
        }
        // position gains the full length, covering buffered and streamed bytes alike.
        position += length;
        return true;
    }

    public final boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeek(length, allowEndOfInput)) return false;
        // After advancing, the peeked bytes are the last length bytes before peekPosition.
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    /** Moves the peek position on by length, buffering the bytes it passes. */
    public final boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        int end = peekPosition + length;
        // The buffer grows to at least double its size; e.g. peekPosition 4000 and length 200 give
        // end 4200 and a new size of 8192.
        if (end > peekBuffer.length) peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        while (peekBufferLength < end) {
            int read = upstream.read(peekBuffer, peekBufferLength, end - peekBufferLength);
            if (read == -1) {
                // Returns false only when none of this peek was fetched; a partial fetch throws
                // EOFException, and the bytes already fetched stay buffered.
                if (allowEndOfInput && peekBufferLength == peekPosition) return false;
                throw new EOFException();
            }
            peekBufferLength += read;
        }
        peekPosition = end;
        return true;
    }

    public final int readFromPeekBuffer(byte[] target, int offset, int length) {
        int count = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, count);
        // Unconsumed bytes slide to the front: with 10 buffered and peekPosition 6, reading 4
        // leaves 6 buffered and peekPosition 2, while reading 8 clamps peekPosition to 0.
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength - count);
        peekBufferLength -= count;
        peekPosition = Math.max(0, peekPosition - count);
        return count;
    }
}
