/*
 * Bundles an ECDSA key's curve parameters, public point, output prefix and optional id into one
 * record; the constructor stores each argument as given, without checking it.
 */
package unnamed;

import java.security.spec.ECPoint;

/** An ECDSA public key: its parameters, publicPoint, output prefix and key id (null without ID requirement). */
public final class EcdsaPublicKey {
    public final EcdsaKeyParams parameters;
    public final ECPoint publicPoint;
    public final ByteArrayWrapper outputPrefix;
    /**
     * Boxed so that a key with no id requirement can hold null instead of a number.
     */
    public final Integer idRequirement;

    public EcdsaPublicKey(EcdsaKeyParams parameters, ECPoint publicPoint, ByteArrayWrapper outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.publicPoint = publicPoint;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
