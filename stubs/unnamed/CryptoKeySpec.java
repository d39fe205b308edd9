// Stand-in for the ad SDK's encoded reference to one method: two encoded strings and the parameter types.
package unnamed;

public final class CryptoKeySpec {
    public final String first;
    public final String second;
    public final Class[] parameterTypes;

    public CryptoKeySpec(String first, String second, Class... parameterTypes) {
        this.first = first;
        this.second = second;
        this.parameterTypes = parameterTypes;
    }
}
