/*
 * Holds the parameters, a big integer, a byte payload and an index for one typed request. The
 * getters return the stored references; bigValue has no getter here, so it is read through its
 * public field.
 */
package unnamed;

import java.math.BigInteger;

public final class TypedRequest extends AbstractTypedRequest {
    public final TypedKeysetParameters source;
    public final BigInteger bigValue;
    public final ByteArrayWrapper payload;
    public final Integer index;

    public TypedRequest(TypedKeysetParameters source, BigInteger bigValue, ByteArrayWrapper payload, Integer index) {
        this.source = source;
        this.bigValue = bigValue;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Integer getIndex() {
        return this.index;
    }

    @Override
    public ByteArrayWrapper getPayload() {
        return this.payload;
    }

    @Override
    public KeysetParameters getSource() {
        return this.source;
    }
}
