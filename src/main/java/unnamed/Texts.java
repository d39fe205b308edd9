/*
 * Appends a number to a prefix, so "v" and 3 give "v3".
 */
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static String concatNumber(int number, String prefix) {
        return prefix + number;
    }
}
