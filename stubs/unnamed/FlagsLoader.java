// Stand-in for the ad SDK's flag loader: no flag server here, so get() loads nothing and every flag keeps its default.
package unnamed;

public final class FlagsLoader {
    public static final FlagsLoader instance = new FlagsLoader();

    public Object get() {
        return null;
    }
}
