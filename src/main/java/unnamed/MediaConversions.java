/*
 * Holds a conversion mode constant and a rating conversion that returns its argument unchanged.
 */
package unnamed;

public final class MediaConversions {
    /** Legacy conversions keep the item's id as given. */
    public static final int MODE = 0;

    /** A legacy rating as the item's rating; no rating stays null. */
    public static Object convertRating(Object rating) {
        return rating;
    }
}
