// Stand-in for the ad SDK's app-signal script flag: no flag is served, so it keeps its default (off).
package unnamed;

public final class i26 {
    public static final i26 b = new i26();

    public Object d() {
        return Boolean.FALSE;
    }
}
