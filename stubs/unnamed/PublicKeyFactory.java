// Stand-in for Tink's constructor of the RSA-SSA-PSS verifying primitive.
package unnamed;

public final class PublicKeyFactory {
    public static final PublicKeyFactory INSTANCE = new PublicKeyFactory();
}
