/*
 * Walks a sequence lazily. Each next returns the text up to the next char the matcher accepts and
 * moves offset just past that separator. hasNext allows offset to equal the length, so "a;" yields
 * "a" and then "", and an empty sequence yields one empty piece.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The pieces of a sequence between matched separators, empty pieces included; "a;;b" gives a, "", b. */
public final class SplitIterator implements Iterator<String> {
    public final CharSequence sequence;
    public final SeparatorMatcher matcher;
    /** Where the next piece starts; past the end once the last piece is out. */
    public int offset;

    public SplitIterator(CharSequence sequence, SeparatorMatcher matcher, int offset) {
        this.sequence = sequence;
        this.matcher = matcher;
        this.offset = offset;
    }

    @Override
    public final boolean hasNext() {
        return offset <= sequence.length();
    }

    @Override
    public final String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = offset;
        while (end < sequence.length() && !matcher.matches(sequence.charAt(end))) {
            end++;
        }
        String piece = sequence.subSequence(offset, end).toString();
        // Adding 1 skips the separator. After the last piece, end equals the length, so offset
        // lands one past it and hasNext turns false.
        offset = end + 1;
        return piece;
    }
}
