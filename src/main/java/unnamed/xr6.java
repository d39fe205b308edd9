/*
 * Holds only the shared instance T, with no state or behaviour of its own.
 */
package unnamed;

/** Parses a KMS AEAD key: the function KmsAeadRegistry registers. */
public final class xr6 {
    public static final xr6 T = new xr6();
}
