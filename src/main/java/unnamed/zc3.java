/*
 * An immutable pair of a String key and an Object value, with no equals or hashCode of its own.
 */
package unnamed;

/** A key and its value. */
public final class zc3 {
    public final String first;
    public final Object second;

    public zc3(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
