// Stand-in for Tink's the RSA-SSA-PSS signing primitive.
package unnamed;

public final class PrivateKeyData {
}
