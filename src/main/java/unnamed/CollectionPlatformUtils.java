/*
 * Throws an IllegalArgumentException carrying the given message, so the method never returns.
 */
package unnamed;

public final class CollectionPlatformUtils {
    private CollectionPlatformUtils() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
