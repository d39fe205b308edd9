// Stand-in for Room's set builder that freezes a built set of table ids.
package unnamed;

public final class SetUtils {
    public static MapKeySet snapshot(MapKeySet set) {
        // Returns the same set, still open to changes, unlike a built Kotlin set, which rejects
        // them.
        return set;
    }
}
