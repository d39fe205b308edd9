/*
 * Wraps a Java class in a w10 through the single static factory; the private constructor means no
 * ClassRef instances exist.
 */
package unnamed;

/** Makes the Kotlin class reference of a Java class. */
public final class ClassRef {
    private ClassRef() {
    }

    public static w10 of(Class type) {
        return new w10(type);
    }
}
