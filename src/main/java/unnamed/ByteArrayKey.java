/*
 * Pairs the inherited name with a byte array and compares both by content, so keys built from
 * distinct arrays with equal bytes are equal.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey extends NamedEntity {

    public final byte[] bytes;

    public ByteArrayKey(String str, byte[] bArr) {
        super(str);
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ByteArrayKey.class == obj.getClass()) {
            ByteArrayKey str = ((ByteArrayKey) obj);
            return this.name.equals(str.name) && Arrays.equals(this.bytes, str.bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the array's content hash, like equals does, so equal keys get equal hashes.
        return Arrays.hashCode(this.bytes) + ((this.name.hashCode() + 527) * 31);
    }
}
