/*
 * Metadata entry stored under the string key a, usable as a CoordinateLike.
 */
package unnamed;

/** A metadata entry stored under a key ("mdta" box). */
public final class dl2 implements CoordinateLike {
    public final String a;

    public dl2(String a) {
        this.a = a;
    }
}
