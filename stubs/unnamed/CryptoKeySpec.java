// Stand-in for the ad SDK's encoded reference to one method: two encoded strings and the parameter types.
package unnamed;

public final class CryptoKeySpec {
    public CryptoKeySpec(String first, String second, Class... parameterTypes) {
    }
}
