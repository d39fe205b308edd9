/*
 * Maps a 1-based number to its ordinal, so 3 gives 2; zero is rejected with a
 * NullPointerException.
 */
package unnamed;

/** The 0-based ordinal of a 1-based enum constant number. */
public final class Ordinals {
    public static int ordinalOf(int number) {
        if (number == 0) {
            throw new NullPointerException();
        }
        return number - 1;
    }
}
