/*
 * Adds a marshaller to MetadataKey and passes name and pseudo up unchanged; the marshaller is
 * fixed at construction.
 */
package unnamed;

/** A header key whose values its marshaller turns to and from ASCII text. */
public final class TrustedMetadataKey extends MetadataKey {
    public final LiveStreamListener marshaller;

    public TrustedMetadataKey(String name, boolean pseudo, LiveStreamListener marshaller) {
        super(name, pseudo);
        this.marshaller = marshaller;
    }
}
