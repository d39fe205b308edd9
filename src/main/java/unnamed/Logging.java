/*
 * Immutable tag holder. forClass uses the class's simple name, without the package.
 */
package unnamed;

/** A logger named after a class. */
public final class Logging {
    public final String tag;

    public Logging(String tag) {
        this.tag = tag;
    }

    public static Logging forClass(Class<?> type) {
        return new Logging(type.getSimpleName());
    }
}
