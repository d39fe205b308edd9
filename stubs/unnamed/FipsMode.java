// Stand-in for Tink's FIPS switch: this build is not restricted to FIPS primitives.
package unnamed;

public final class FipsMode {
    public static boolean isEnabled() {
        return false;
    }
}
