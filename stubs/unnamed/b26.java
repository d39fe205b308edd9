// Stand-in for the ad SDK's flag group b26: flag j lets ad loads go to its background executor; no flag is served, so it stays off.
package unnamed;

public final class b26 {
    public static final o06 j = new o06("j", Boolean.FALSE);
}
