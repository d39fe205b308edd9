/*
 * Two callbacks with no arguments: obtain returns an untyped Object, and release returns nothing.
 */
package unnamed;

/** Rewinds a source for another read (obtain) and frees it when done (release). */
public interface SourceCallback {
    Object obtain();

    void release();
}
