/*
 * Validates a header key name at construction: the name is lower-cased with the root locale, must
 * be non-empty, and every character must be in the allowed set. A single leading ':' is accepted
 * only when the subclass asks for a pseudo-header.
 */
package unnamed;

import java.util.BitSet;
import java.util.Locale;

/** A header key: lower-case letters, digits, '-', '_' and '.', or ':' first for a pseudo-header. */
public abstract class MetadataKey {
    public static final BitSet validChars = new BitSet(127);

    static {
        validChars.set('-');
        validChars.set('_');
        validChars.set('.');
        validChars.set('0', '9' + 1);
        validChars.set('a', 'z' + 1);
    }

    public final String originalName;
    public final String name;

    protected MetadataKey(String name, boolean pseudo) {
        this.originalName = name;
        // Lower-casing first means "Content-Type" is accepted and stored as "content-type", while
        // originalName keeps the caller's spelling.
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.isEmpty()) {
            throw new IllegalArgumentException("token must have at least 1 tchar");
        }
        for (int i = 0; i < lower.length(); i++) {
            char ch = lower.charAt(i);
            // The ':' exception holds only at index 0, so ":path" passes as a pseudo-header but
            // "a:b" is rejected; characters beyond the bit set read as false and are refused.
            if ((pseudo && ch == ':' && i == 0) || validChars.get(ch)) {
                continue;
            }
            throw new IllegalArgumentException("Invalid character '" + ch + "' in key name '" + lower + "'");
        }
        this.name = lower;
    }
}
