// Stand-in for Tink's the RSA-SSA-PSS verifying primitive.
package unnamed;

public final class PublicKeyData {
}
