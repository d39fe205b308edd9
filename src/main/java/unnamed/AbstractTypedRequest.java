/*
 * Abstract accessors for a key's parameters, output prefix and optional required id.
 */
package unnamed;

/** A key: its parameters, the prefix put before its outputs, and the id it must carry (null for none). */
public abstract class AbstractTypedRequest {
    public abstract KeysetParameters getSource();

    public abstract ByteArrayWrapper getPayload();

    public abstract Integer getIndex();
}
