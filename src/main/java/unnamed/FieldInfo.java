/*
 * INSTANCE is an anonymous implementation that keeps the default, which accepts every number.
 */
package unnamed;

/** Checks which numbers a message field accepts; INSTANCE accepts all. */
public interface FieldInfo {
    FieldInfo INSTANCE = new FieldInfo() {
    };

    default boolean isInRange(int number) {
        return true;
    }
}
