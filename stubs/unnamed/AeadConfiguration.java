// Stand-in for Tink's AEAD configuration.
package unnamed;

public final class AeadConfiguration {
}
