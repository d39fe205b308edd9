/*
 * A disposable handle; calling a() stops it.
 */
package unnamed;

/** Something that can be disposed: a() stops it. */
public interface ft0 {
    void a();
}
