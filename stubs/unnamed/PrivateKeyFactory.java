// Stand-in for Tink's constructor of the RSA-SSA-PSS signing primitive.
package unnamed;

public final class PrivateKeyFactory {
    public static final PrivateKeyFactory INSTANCE = new PrivateKeyFactory();
}
