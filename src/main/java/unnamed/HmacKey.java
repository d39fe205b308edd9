package unnamed;

/** An HMAC key: its parameters, keyBytes, output prefix and key id (null without ID requirement). */
public final class HmacKey {
    public final HmacParameters parameters;
    public final SecretBytes keyBytes;
    public final ByteArrayWrapper outputPrefix;
    public final Integer idRequirement;

    public HmacKey(HmacParameters parameters, SecretBytes keyBytes, ByteArrayWrapper outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
