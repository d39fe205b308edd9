/*
 * A single shared factory instance, a, created at class load.
 */
package unnamed;

/** The reflection factory; without kotlin-reflect it answers references with themselves. */
public final class hs3 {
    public static final hs3 a = new hs3();
}
