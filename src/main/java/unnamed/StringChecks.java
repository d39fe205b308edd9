/*
 * isNullOrEmpty treats null and "" alike; a string of spaces is not empty.
 */
package unnamed;

public final class StringChecks {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
