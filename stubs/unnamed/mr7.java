// Stand-in for the ad SDK's (shaded Guava) list constants.
package unnamed;

public final class mr7 {
    public static int x;
}
